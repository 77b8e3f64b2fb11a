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
    public final ScreenshotCapturer registry;
    public final ScreenshotUsageTracker monitor;

    public ScreenshotLifecycle(ScreenshotCapturer registry, ScreenshotUsageTracker monitor) {
        this.registry = registry;
        this.monitor = monitor;
    }

    @Override
    public void start(CaptureService service) {
        // Triggers are registered first, then the save callbacks and the tracker, all before
        // onStart.
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            registry.addObserver(trigger);
        }
        registry.addObserver(new CaptureScreenshotCallbacks(service));
        registry.addObserver(monitor);
        registry.onStart();
    }

    @Override
    public ScreenshotCapturer getComponent() {
        return registry;
    }

    @Override
    public void stop(CaptureService service) {
        registry.stop();
    }
}
