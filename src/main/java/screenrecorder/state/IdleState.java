package screenrecorder.state;

import com.tools.screenshot.service.CaptureService;

public class IdleState extends RecorderState {

    public IdleState(CaptureService captureService) {
        super(captureService);
    }

    @Override
    public void onEnter() {
        d.g.b.c.f0.h_2.J(captureService.listeners, new StateInitConsumer(this));
        changeState(new ReadyState(captureService));
    }
}
