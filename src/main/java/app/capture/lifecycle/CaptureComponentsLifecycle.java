package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.events2.RecordingEventPoster;
import app.capture3.CaptureServiceStopCallbacks;
import app.service.trigger.AbstractFloatingTrigger;
import app.usage.ScreenRecordUsageTracker;
import app.recorder.ScreenRecorder;

public class CaptureComponentsLifecycle implements CaptureLifecycle<ScreenRecorder> {
    public final ScreenRecorder registry;
    public final RecordingEventPoster settings;
    public final ScreenRecordUsageTracker monitor;

    public CaptureComponentsLifecycle(ScreenRecorder registry, RecordingEventPoster settings, ScreenRecordUsageTracker monitor) {
        this.registry = registry;
        this.settings = settings;
        this.monitor = monitor;
    }

    @Override
    public void start(CaptureService service) {
        // All observers are added before attachWorker, so they are in place once the worker is
        // attached.
        registry.addObserver(new CaptureServiceStopCallbacks(service));
        registry.addObserver(settings);
        registry.addObserver(monitor);
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            registry.addObserver(trigger);
        }
        registry.attachWorker();
    }

    @Override
    public ScreenRecorder getComponent() {
        return registry;
    }

    @Override
    public void stop(CaptureService service) {
        // Teardown runs in reverse order of start and shuts the recorder down last. getTriggers
        // must return the same triggers that start added.
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            registry.removeObserver(trigger);
        }
        registry.removeObserver(monitor);
        registry.removeObserver(settings);
        // The stop callbacks were added as a fresh instance with no kept reference, so they are
        // removed by type.
        registry.removeObserverOfType(CaptureServiceStopCallbacks.class);
        registry.shutdown();
    }
}
