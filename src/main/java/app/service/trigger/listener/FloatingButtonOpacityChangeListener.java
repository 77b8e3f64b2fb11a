/*
 * Stateless singleton that hands opacity changes to
 * FloatingButtonOpacityPreference.onOpacityChange. It always returns true, so the Preference
 * always accepts and stores the new value.
 */
package app.service.trigger.listener;

import androidx.preference.Preference;

import com.tools.screenshot.service.trigger.floating.FloatingButtonOpacityPreference;

public final class FloatingButtonOpacityChangeListener implements Preference.OnPreferenceChangeListener {

    public static final FloatingButtonOpacityChangeListener INSTANCE = new FloatingButtonOpacityChangeListener();

    private FloatingButtonOpacityChangeListener() {
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        FloatingButtonOpacityPreference.onOpacityChange(preference, newValue);
        return true;
    }
}
