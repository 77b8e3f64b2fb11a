/*
 * Preference click listener that hands each click to the settings fragment and returns the
 * fragment's boolean unchanged, where true marks the click as handled.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.tools.screenshot.settings.SettingsFragment;

public final class FloatingButtonPreferenceClickListener implements Preference.OnPreferenceClickListener {
    public final SettingsFragment fragment;

    public FloatingButtonPreferenceClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return fragment.onFloatingButtonPreferenceClick(preference);
    }
}
