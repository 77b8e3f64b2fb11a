package app.ui.preferences.taps;

import androidx.preference.Preference;

import com.tools.screenshot.screenrecorder.pref.ShowTapsPreference;

public final class ShowTapsEnabledListener implements Preference.OnPreferenceClickListener {

    /**
     * Stateless, so one shared instance serves every preference.
     */
    public static final ShowTapsEnabledListener INSTANCE = new ShowTapsEnabledListener();

    private ShowTapsEnabledListener() {
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ShowTapsPreference.onShowTapsClicked(preference);
        // Reports the click as handled, so no further click handling runs.
        return true;
    }
}
