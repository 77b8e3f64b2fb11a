/*
 * Recording state for a paused recorder: a tile click toggles pause, which resumes the recording,
 * and the pause/resume control shows a play icon.
 */
package screenrecorder.state;

import com.tools.screenshot.R;
import com.tools.screenshot.service.CaptureService;

public class PausedState extends RecordingState {

    public PausedState(CaptureService captureService) {
        super(captureService);
    }

    @Override
    public void onTileClick() {
        togglePause("tile");
    }

    @Override
    public int getPauseResumeIconResId() {
        return R.drawable.ic_play_arrow_black_24dp;
    }
}
