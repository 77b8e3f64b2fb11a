/*
 * Stateless singleton that hands size changes to FloatingButtonSizePreference.onSizeChange. It
 * always returns true, so the Preference accepts every new value and stores it.
 */
package app.service.trigger.listener;

import androidx.preference.Preference;

import com.tools.screenshot.service.trigger.floating.FloatingButtonSizePreference;

public final class FloatingButtonSizeChangeListener implements Preference.OnPreferenceChangeListener {

    public static final FloatingButtonSizeChangeListener INSTANCE = new FloatingButtonSizeChangeListener();

    private FloatingButtonSizeChangeListener() {
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        FloatingButtonSizePreference.onSizeChange(preference, newValue);
        return true;
    }
}
