/*
 * Preference click listener that asks the settings fragment to show the colour picker for the
 * clicked preference; returning true marks the click as handled.
 */
package app.ui.watermark.text;

import androidx.preference.Preference;

import com.tools.screenshot.screenrecorder.tools.watermark.text.TextWatermarkSettingsFragment;

public final class WatermarkPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final TextWatermarkSettingsFragment fragment;

    public WatermarkPreferenceClickListener(TextWatermarkSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        fragment.showColorPicker(preference);
        return true;
    }
}
