/*
 * Declares the switch that enables the image watermark tool and hands the generic
 * WatermarkSwitchPreference its fixed identity: analytics prefix, tool id 204 and the stored
 * preference key. A long press opens the image watermark settings screen.
 */
package com.tools.screenshot.screenrecorder.tools.watermark.image;

import android.Manifest;
import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSwitchPreference;

import d.a.a.a.b.permission.Permission;

import java.util.Collections;
import java.util.List;

/**
 * Switch for the image watermark. Its tool id and preference key mirror the values in
 * ImageWatermarkSettingsFragment.
 */
public class ImageWatermarkSwitchPreference extends WatermarkSwitchPreference {

    public ImageWatermarkSwitchPreference(Context context) {
        super(context);
    }

    public ImageWatermarkSwitchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageWatermarkSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageWatermarkSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Reading external storage is the one permission listed, the same single permission the image
     * settings fragment declares.
     */
    @Override
    public List<Permission> getRequiredPermissions() {
        return Collections.singletonList(Permission.forName(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Override
    public String getAnalyticsPrefix() {
        return "show_image_watermark";
    }

    @Override
    public int getToolId() {
        return 204;
    }

    @Override
    public String getPreferenceKey(Context context) {
        // The context argument is unused; the key is a literal string, not a resource lookup.
        return "pref_rec_tool_watermark_image_enabled";
    }

    @Override
    public void onLongClicked() {
        WatermarkSettingsActivity.startImageWatermark(getContext());
    }
}
