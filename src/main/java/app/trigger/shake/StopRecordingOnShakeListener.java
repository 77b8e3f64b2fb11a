/*
 * Stateless singleton change listener that hands the preference and its new value to the
 * stop-recording-on-shake handler and then returns true, so the new value is kept every time.
 */
package app.trigger.shake;

import androidx.preference.Preference;

import com.tools.screenshot.service.trigger.shake.StopRecordingOnShakePreference;

public final class StopRecordingOnShakeListener implements Preference.OnPreferenceChangeListener {
    public static final StopRecordingOnShakeListener instance = new StopRecordingOnShakeListener();

    private StopRecordingOnShakeListener() {
        super();
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        StopRecordingOnShakePreference.onStopRecordingPreferenceChanged(preference, o);
        return true;
    }
}
