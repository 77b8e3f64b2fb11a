/*
 * Preference click listener that delegates each click to the fragment's screen recorder handler
 * and returns its result, where true marks the click as handled.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.tools.screenshot.settings.SettingsFragment;

public final class ScreenRecorderPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public ScreenRecorderPreferenceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return fragment.onScreenRecorderPreferenceClick(preference);
    }
}
