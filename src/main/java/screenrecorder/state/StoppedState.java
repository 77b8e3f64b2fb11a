/*
 * State entered after ACTION_EXIT. The next intent restarts each lifecycle, moves to ReadyState
 * and lets that new controller handle the same intent, so a stopped service resumes work on
 * demand.
 */
package screenrecorder.state;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.service.ui.ExitWithCaptureServiceActivity;

public class StoppedState extends RecorderState {

    public StoppedState(CaptureService captureService) {
        super(captureService);
    }

    @Override
    public int handleIntent(Intent intent) {
        captureService.lifecycles.forEach(new StateInitConsumer(this));
        changeState(new ReadyState(captureService));
        return captureService.controller.handleIntent(intent);
    }

    @Override
    public boolean shouldStopOnExit() {
        return true;
    }

    @Override
    public void onActivityExit(@NonNull ExitWithCaptureServiceActivity activity) {
        // An activity exiting while the service is stopped is simply finished.
        activity.finish();
    }
}
