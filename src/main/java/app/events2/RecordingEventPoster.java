package app.events2;

import android.net.Uri;

import app.recorder.ScreenRecorderListener;
import k.a.a.c_2;

/**
 * Each recorder callback posts exactly one event. The event is picked as written in each method,
 * not by matching names.
 */
public class RecordingEventPoster implements ScreenRecorderListener {

    @Override
    public void onResumed() {
        getBus().f(StartEvent.INSTANCE);
    }

    /**
     * Looked up on every post rather than cached in a field.
     */
    private c_2 getBus() {
        return c_2.b();
    }

    @Override
    public void onStarted() {
        getBus().f(StopEvent.INSTANCE);
    }

    @Override
    public void onProgress(long elapsedMillis) {
        getBus().f(new ElapsedTimeEvent(elapsedMillis));
    }

    @Override
    public void onError(Throwable error) {
        getBus().f(new ErrorEvent(error));
    }

    @Override
    public void onStopped() {
        getBus().f(CancelEvent.INSTANCE);
    }

    @Override
    public void onFinished(Uri outputUri) {
        getBus().f(new UriEvent(outputUri));
    }
}
