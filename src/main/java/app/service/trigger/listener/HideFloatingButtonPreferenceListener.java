/*
 * Hands hide-button preference changes, with the fragment given at construction, to
 * HideFloatingButtonPreference.onHideChange. Its boolean result decides whether the Preference
 * accepts the new value.
 */
package app.service.trigger.listener;

import androidx.preference.Preference;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.tools.screenshot.service.trigger.floating.HideFloatingButtonPreference;

public final class HideFloatingButtonPreferenceListener implements Preference.OnPreferenceChangeListener {

    public final BasePreferenceFragment fragment;

    public HideFloatingButtonPreferenceListener(BasePreferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        return HideFloatingButtonPreference.onHideChange(fragment, preference, newValue);
    }
}
