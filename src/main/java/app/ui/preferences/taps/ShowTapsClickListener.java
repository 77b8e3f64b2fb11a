/*
 * Shared click listener that hands the clicked show-taps preference to
 * ShowTapsPreference.onShowTapsClicked.
 */
package app.ui.preferences.taps;

import androidx.preference.Preference;

import com.tools.screenshot.screenrecorder.pref.ShowTapsPreference;

public final class ShowTapsClickListener implements Preference.OnPreferenceClickListener {

    public static final ShowTapsClickListener INSTANCE = new ShowTapsClickListener();

    private ShowTapsClickListener() {
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ShowTapsPreference.onShowTapsClicked(preference);
        // Returning true reports the click as handled, so no further default click handling runs.
        return true;
    }
}
