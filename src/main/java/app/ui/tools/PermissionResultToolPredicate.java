package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;
import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;

import com.google.common.base.Predicate;

public final class PermissionResultToolPredicate implements Predicate {

    public final int requestCode;

    public PermissionResultToolPredicate(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Calls completePermissionRequestIfMatches with the captured id and returns its result. The
     * input must be a RecordingToolSwitchPreference.
     */
    @Override
    public boolean apply(Object o) {
        return RecordingToolsFragment.completePermissionRequestIfMatches(requestCode, (RecordingToolSwitchPreference) o);
    }
}
