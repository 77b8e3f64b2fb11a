package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;
import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;

import com.google.common.base.Predicate;

public final class ActivityResultToolPredicate implements Predicate {

    public final int requestCode;

    public ActivityResultToolPredicate(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Calls completeRequestIfMatches with the captured id and returns its result. The input must
     * be a RecordingToolSwitchPreference.
     */
    @Override
    public boolean apply(Object o) {
        return RecordingToolsFragment.completeRequestIfMatches(requestCode, (RecordingToolSwitchPreference) o);
    }
}
