/*
 * Initial state: on entry it starts each capture lifecycle of the service with this state as
 * owner, then hands over to ReadyState.
 */
package screenrecorder.state;

import com.tools.screenshot.service.CaptureService;

public class IdleState extends RecorderState {

    public IdleState(CaptureService captureService) {
        super(captureService);
    }

    @Override
    public void onEnter() {
        captureService.lifecycles.forEach(new StateInitConsumer(this));
        changeState(new ReadyState(captureService));
    }
}
