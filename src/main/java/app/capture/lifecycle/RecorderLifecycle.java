package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.shortcuts.Shortcut;

public class RecorderLifecycle implements CaptureLifecycle<Shortcut> {
    public final Shortcut recorder;

    public RecorderLifecycle(Shortcut recorder) {
        this.recorder = recorder;
    }

    @Override
    public void start(CaptureService service) {
        recorder.publish();
    }

    @Override
    public Shortcut getComponent() {
        return recorder;
    }

    @Override
    public void stop(CaptureService service) {
        // Like start, stop publishes, so the shortcut is left published after the service stops.
        recorder.publish();
    }
}
