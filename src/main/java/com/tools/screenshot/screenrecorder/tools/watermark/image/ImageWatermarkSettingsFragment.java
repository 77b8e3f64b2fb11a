package com.tools.screenshot.screenrecorder.tools.watermark.image;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;

import bolts.Task;

import app.watermark.image.ActivityResultTask;
import app.watermark.image.ImageWatermarkViewModel;
import app.watermark.image.ImageWatermarkPreferenceListener;

import d.a.a.a.b.permission.Permission;

import java.util.Collection;
import java.util.Collections;

/**
 * Settings screen for the image watermark. Its tool name and request code match
 * ImageWatermarkSwitchPreference's preference key and tool id.
 */
public class ImageWatermarkSettingsFragment extends WatermarkSettingsFragment<ImageWatermarkViewModel> implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_watermark_image, rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        requirePreference(R.string.pref_key_watermark_image)
                .setOnPreferenceClickListener(new ImageWatermarkPreferenceListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 300 is the image pick result. Any other code is checked against the permission
        // request's code, so the two values must not collide.
        if (requestCode == 300) {
            // The picked image is processed asynchronously and handed back to the view model
            Task.callInBackground(new ActivityResultTask(viewModel, resultCode, data)).continueWith(viewModel::listenerFor);
        } else if (requestCode == toolConfig.requestCode) {
            toolConfig.requester.continueAfterResult();
        }
    }

    @Override
    public Collection<Permission> getRequiredPermissions() {
        // The chosen image is read from storage. ImageWatermarkSwitchPreference declares the same
        // permission.
        return Collections.singleton(Permission.forName(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Override
    public Class<ImageWatermarkViewModel> getViewModelClass() {
        return ImageWatermarkViewModel.class;
    }

    @Override
    public String getToolName() {
        return "pref_rec_tool_watermark_image_enabled";
    }

    @Override
    public int getRequestCode() {
        // Must stay equal to ImageWatermarkSwitchPreference.getToolId, which is also 204.
        return 204;
    }

    @Override
    public String getWatermarkName() {
        return "image";
    }

    @Override
    public boolean shouldRefreshOn(String key) {
        // Only transparency and size changes trigger a refresh. key must not be null, because
        // equals is called on it.
        return key.equals(getString(R.string.pref_key_watermark_image_transparency))
                || key.equals(getString(R.string.pref_key_watermark_image_size));
    }
}
