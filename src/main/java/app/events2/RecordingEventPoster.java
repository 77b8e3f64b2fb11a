/*
 * Bridges recorder callbacks onto the default EventBus by posting one event object per
 * ScreenRecorderListener callback. Start, pause and resume reuse shared instances, while progress,
 * error and finish allocate new events wrapping the seconds, the throwable or the output Uri.
 */
package app.events2;

import android.net.Uri;

import app.recorder.ScreenRecorderListener;
import org.greenrobot.eventbus.EventBus;

public class RecordingEventPoster implements ScreenRecorderListener {

    @Override
    public void onStarted() {
        getBus().post(StartEvent.INSTANCE);
    }

    /**
     * Each post looks up EventBus.getDefault(), the process-wide singleton, so every post and
     * subscriber shares one bus.
     */
    private EventBus getBus() {
        return EventBus.getDefault();
    }

    @Override
    public void onPaused() {
        getBus().post(PauseEvent.INSTANCE);
    }

    @Override
    public void onProgress(long elapsedSeconds) {
        getBus().post(new ElapsedTimeEvent(elapsedSeconds));
    }

    @Override
    public void onError(Throwable error) {
        getBus().post(new ErrorEvent(error));
    }

    @Override
    public void onResumed() {
        getBus().post(ResumeEvent.INSTANCE);
    }

    @Override
    public void onFinished(Uri outputUri) {
        getBus().post(new UriEvent(outputUri));
    }
}
