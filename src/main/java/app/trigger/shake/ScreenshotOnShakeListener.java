/*
 * Stateless singleton change listener that forwards the preference and new value to the shake
 * screenshot handler, then returns true, so the new value is stored in every case.
 */
package app.trigger.shake;

import androidx.preference.Preference;

import com.tools.screenshot.service.trigger.shake.ScreenshotOnShakePreference;

public final class ScreenshotOnShakeListener implements Preference.OnPreferenceChangeListener {
    public static final ScreenshotOnShakeListener instance = new ScreenshotOnShakeListener();

    private ScreenshotOnShakeListener() {
        super();
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object o) {
        ScreenshotOnShakePreference.onShakePreferenceChanged(preference, o);
        return true;
    }
}
