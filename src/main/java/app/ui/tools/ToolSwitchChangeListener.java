/*
 * Adapts a tool's switch preference to preference change callbacks by passing the fragment, the
 * preference and the new value to the switch's onToolToggled.
 */
package app.ui.tools;

import androidx.preference.Preference;

import com.zaltaza.library.android.commons.app.BasePreferenceFragment;
import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;

public final class ToolSwitchChangeListener implements Preference.OnPreferenceChangeListener {

    public final BasePreferenceFragment fragment;
    public final RecordingToolSwitchPreference switchPreference;

    public ToolSwitchChangeListener(RecordingToolSwitchPreference switchPreference, BasePreferenceFragment fragment) {
        this.switchPreference = switchPreference;
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The toggle handler's result becomes this listener's return value, which androidx uses to
        // decide whether to store the new value.
        return switchPreference.onToolToggled(fragment, preference, newValue);
    }
}
