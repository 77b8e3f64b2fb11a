package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolSwitchPreference;
import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;

import d.g.c.a.g_2;

public final class ToolEnabledPredicate implements g_2 {

    public final int contentId;

    public ToolEnabledPredicate(int contentId) {
        this.contentId = contentId;
    }

    /**
     * Calls enableToolIfMatches with the captured id and returns its result. The input must be a
     * RecordingToolSwitchPreference.
     */
    @Override
    public boolean apply(Object o) {
        return RecordingToolsFragment.enableToolIfMatches(contentId, (RecordingToolSwitchPreference) o);
    }
}
