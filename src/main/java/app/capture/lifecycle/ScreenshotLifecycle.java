/*
 * Lifecycle entry whose component is the screenshot capturer. Each start call creates a fresh
 * CaptureScreenshotCallbacks bound to the service it is given, so the capturer's observers reach
 * that service.
 */
package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.capture3.CaptureScreenshotCallbacks;
import app.service.trigger.AbstractFloatingTrigger;
import app.usage.ScreenshotUsageTracker;
import app.screenshot.ScreenshotCapturer;

/**
 * Wires triggers, the save callbacks and the usage tracker to the capturer, then starts it. stop
 * delegates to stop.
 */
public class ScreenshotLifecycle implements CaptureLifecycle<ScreenshotCapturer> {
    public final ScreenshotCapturer capturer;
    public final ScreenshotUsageTracker usageTracker;

    public ScreenshotLifecycle(ScreenshotCapturer capturer, ScreenshotUsageTracker usageTracker) {
        this.capturer = capturer;
        this.usageTracker = usageTracker;
    }

    @Override
    public void start(CaptureService service) {
        // getTriggers is read when start runs, so triggers added to the service afterwards are not
        // registered here.
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            capturer.addObserver(trigger);
        }
        capturer.addObserver(new CaptureScreenshotCallbacks(service));
        capturer.addObserver(usageTracker);
        // onStart comes after every observer is added, so all of them are in place before the
        // capturer starts.
        capturer.onStart();
    }

    @Override
    public ScreenshotCapturer getComponent() {
        return capturer;
    }

    @Override
    public void stop(CaptureService service) {
        capturer.stop();
    }
}
