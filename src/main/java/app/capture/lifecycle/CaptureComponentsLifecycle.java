package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.events2.RecordingEventPoster;
import app.capture3.CaptureRecorderCallbacks;
import app.service.trigger.AbstractFloatingTrigger;
import app.usage.ScreenRecordUsageTracker;
import app.recorder.ScreenRecorder;

public class CaptureComponentsLifecycle implements CaptureLifecycle<ScreenRecorder> {
    public final ScreenRecorder recorder;
    public final RecordingEventPoster eventPoster;
    public final ScreenRecordUsageTracker usageTracker;

    public CaptureComponentsLifecycle(ScreenRecorder recorder, RecordingEventPoster eventPoster, ScreenRecordUsageTracker usageTracker) {
        this.recorder = recorder;
        this.eventPoster = eventPoster;
        this.usageTracker = usageTracker;
    }

    @Override
    public void start(CaptureService service) {
        // All observers are added before attachNotifier, so they are in place once the notifier is
        // attached.
        recorder.addObserver(new CaptureRecorderCallbacks(service));
        recorder.addObserver(eventPoster);
        recorder.addObserver(usageTracker);
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            recorder.addObserver(trigger);
        }
        recorder.attachNotifier();
    }

    @Override
    public ScreenRecorder getComponent() {
        return recorder;
    }

    @Override
    public void stop(CaptureService service) {
        // Teardown runs in reverse order of start and shuts the recorder down last. getTriggers
        // must return the same triggers that start added.
        for (AbstractFloatingTrigger trigger : service.getTriggers()) {
            recorder.removeObserver(trigger);
        }
        recorder.removeObserver(usageTracker);
        recorder.removeObserver(eventPoster);
        // The recorder callbacks were added as a fresh instance with no kept reference, so they are
        // removed by type.
        recorder.removeObserverOfType(CaptureRecorderCallbacks.class);
        recorder.shutdown();
    }
}
