/*
 * Relays screen recorder events to the recorder callback helpers, passing itself as the holder.
 * Progress ticks take a different path. Each elapsed-seconds value is formatted into a TextUpdate
 * on a background thread by MediaTimestampCallable. The finished Task is then handed to
 * listenerFor on the UI thread executor.
 */
package app.capture;

import android.net.Uri;

import app.viewmodel.Listener;
import app.viewmodel.ViewModelHolder;
import app.recorder.RecorderCallbacks;
import app.recorder.ScreenRecorderListener;
import app.capture.ui.TextUpdate;
import android.text.format.DateUtils;
import bolts.Task;

public class MediaCapturePresenter extends ViewModelHolder implements ScreenRecorderListener {
    /**
     * Wraps the text that formatElapsedTime derives from the elapsed seconds in a TextUpdate listener.
     */
    public static Listener fromElapsedSeconds(long elapsedSeconds) {
        // formatElapsedTime renders 75 seconds as "01:15" and 3725 seconds as "1:02:05".
        return new TextUpdate(DateUtils.formatElapsedTime(elapsedSeconds));
    }

    @Override
    public void onStarted() {
        RecorderCallbacks.notifyStarted(this);
    }

    @Override
    public void onPaused() {
        RecorderCallbacks.notifyPaused(this);
    }

    @Override
    public void onProgress(long elapsedSeconds) {
        // Formats the time in the background, then posts the resulting command
        Task.callInBackground(new MediaTimestampCallable(elapsedSeconds)).continueWith(this::listenerFor, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void onError(Throwable th) {
        RecorderCallbacks.notifyError(this, th);
    }

    @Override
    public void onResumed() {
        RecorderCallbacks.notifyResumed(this);
    }

    @Override
    public void onFinished(Uri uri) {
        RecorderCallbacks.notifyFinished(this, uri);
    }
}
