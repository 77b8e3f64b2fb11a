/*
 * Preference change listener that passes the preference and its proposed value to the fragment; if
 * the fragment returns false, the change is rejected and the stored value stays.
 */
package app.settings.listeners;

import androidx.preference.Preference;

import com.tools.screenshot.settings.SettingsFragment;

public final class LanguagePreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    public final SettingsFragment fragment;

    public LanguagePreferenceChangeListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        return fragment.onLanguageChanged(preference, o);
    }
}
