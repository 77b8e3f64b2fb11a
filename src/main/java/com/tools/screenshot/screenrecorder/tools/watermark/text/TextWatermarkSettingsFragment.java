/*
 * Settings screen for the text watermark. It inflates the text watermark preferences, names the
 * changed keys that trigger a refresh, and turns a click on the color preference into a color
 * picker dialog. The color is read from and written back under that preference's own key, so the
 * picker always opens on the last saved value.
 */
package com.tools.screenshot.screenrecorder.tools.watermark.text;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.ColorPickerView;
import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsFragment;

import app.ui.watermark.text.TextWatermarkViewModel;

import javax.inject.Inject;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

/**
 * The view model class here is TextWatermarkViewModel.
 */
public class TextWatermarkSettingsFragment extends WatermarkSettingsFragment<TextWatermarkViewModel> {

    /**
     * Used to read the current color. onColorPicked casts it to SharedPrefsSettingsStore to write,
     * so the injected implementation must be that class.
     */
    @Inject public SettingsStore preferenceStore;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences_watermark_text, rootKey);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The preferences inflated in onCreatePreferences already exist by this point, so the
        // color preference can be looked up here.
        requirePreference(R.string.pref_key_watermark_text_color)
                .setOnPreferenceClickListener(this::showColorPicker);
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
    public Class<TextWatermarkViewModel> getViewModelClass() {
        return TextWatermarkViewModel.class;
    }

    @Override
    public String getWatermarkName() {
        return "text";
    }

    @Override
    public boolean shouldRefreshOn(String key) {
        return key.equals(getString(R.string.pref_key_watermark_text_color))
                || key.equals(getString(R.string.pref_key_watermark_text))
                || key.equals(getString(R.string.pref_key_watermark_text_size));
    }

    public final boolean showColorPicker(Preference preference) {
        ColorPickerView colorPickerView = (ColorPickerView) LayoutInflater.from(preference.getContext())
                .inflate(R.layout.color_picker, null);
        // Starts from the stored color for this key, or indigo_500 when nothing has been saved
        // yet.
        colorPickerView.setInitialColor(preferenceStore.getInt(preference.getKey(), ContextCompat.getColor(requireContext(), R.color.indigo_500)));

        AlertDialog.Builder builder = new AlertDialog.Builder(preference.getContext());
        // Use the color picker as the dialog's custom view
        builder.setView(colorPickerView);
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> onColorPicked(colorPickerView, preference, dialog, which));
        // Cancel only dismisses the dialog; nothing is written.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.create().show();

        // Returning true tells the preference framework that the click was handled.
        return true;
    }

    public void onColorPicked(ColorPickerView colorPickerView, Preference preference, DialogInterface dialog, int which) {
        // dialog and which are unused. apply updates the in-memory preferences at once and writes
        // to disk asynchronously.
        int color = colorPickerView.getColor();
        ((SharedPrefsSettingsStore) preferenceStore).prefs.edit().putInt(preference.getKey(), color).apply();
    }

}
