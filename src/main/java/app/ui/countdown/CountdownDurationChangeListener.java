/*
 * Shared preference change listener that forwards each new countdown duration to
 * CountdownDurationPreference.onDurationChanged together with the changed preference.
 */
package app.ui.countdown;

import androidx.preference.Preference;

import com.tools.screenshot.screenrecorder.countdown.CountdownDurationPreference;

public final class CountdownDurationChangeListener implements Preference.OnPreferenceChangeListener {

    public static final CountdownDurationChangeListener INSTANCE = new CountdownDurationChangeListener();

    private CountdownDurationChangeListener() {
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        CountdownDurationPreference.onDurationChanged(preference, newValue);
        // Returning true tells androidx to accept and persist the new value after the handler has
        // run.
        return true;
    }
}
