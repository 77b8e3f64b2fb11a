package com.tools.screenshot.screenrecorder.tools.watermark.text;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;
import androidx.preference.Preference;

import b.b.k.i_2;
import b.i.k.a_2;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;

import app.ui.watermark.text.WatermarkPreviewPreference;

import javax.inject.Inject;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

/**
 * The view model class here is WatermarkPreviewPreference.
 */
public class TextWatermarkSettingsFragment extends WatermarkSettingsFragment<WatermarkPreviewPreference> {

    @Inject public SettingsStore preferenceStore;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        U0(R.xml.preferences_watermark_text, rootKey);
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
        // The text color preference is wired to showColorPicker.
        requirePreference(R.string.pref_key_watermark_text_color).i = this::showColorPicker;
    }

    @Override
    public String getToolName() {
        return "pref_rec_tool_watermark_text_enabled";
    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    @Override
    public Class<WatermarkPreviewPreference> getViewModelClass() {
        return WatermarkPreviewPreference.class;
    }

    @Override
    public String getWatermarkName() {
        return "text";
    }

    @Override
    public boolean shouldRefreshOn(String key) {
        // Color, text and size are the only keys that trigger a refresh.
        return key.equals(M(R.string.pref_key_watermark_text_color))
                || key.equals(M(R.string.pref_key_watermark_text))
                || key.equals(M(R.string.pref_key_watermark_text_size));
    }

    /**
     * The initial color is the value stored under the preference's key, with indigo_500 as the
     * fallback when none is stored. The view is inflated without a parent because the dialog hosts
     * it.
     */
    public final boolean showColorPicker(Preference preference) {
        ColorPickerView colorPickerView = (ColorPickerView) LayoutInflater.from(preference.d_5)
                .inflate(R.layout.color_picker, null);
        colorPickerView.setInitialColor(preferenceStore.getInt(preference.p, a_2.c(E0(), R.color.indigo_500)));

        i_2.a_2 builder = new i_2.a_2(preference.d_5);
        // Use the color picker as the dialog's custom view
        AlertController.b_2 params = builder.a;
        params.w = colorPickerView;
        params.v = 0;
        params.x = false;
        builder.c(android.R.string.ok, (dialog, which) -> onColorPicked(colorPickerView, preference, dialog, which));
        // Cancel has no listener, so dismissing the dialog leaves the stored color unchanged.
        builder.b(android.R.string.cancel, null);
        builder.a().show();

        // Always returns true, whichever button is later pressed.
        return true;
    }

    /**
     * The cast assumes the injected store is a SharedPrefsSettingsStore; any other type throws
     * ClassCastException. apply() writes asynchronously, under the same key that showColorPicker
     * reads.
     */
    public void onColorPicked(ColorPickerView colorPickerView, Preference preference, DialogInterface dialog, int which) {
        int color = colorPickerView.getColor();
        ((SharedPrefsSettingsStore) preferenceStore).sharedPreferences.edit().putInt(preference.p, color).apply();
    }

}
