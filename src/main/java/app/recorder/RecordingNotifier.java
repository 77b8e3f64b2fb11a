/*
 * Follows recording state through the listener callbacks. While a recording runs, it ticks once
 * per second on its own HandlerThread, counting unpaused seconds and sending onProgress to the
 * registered observers. onStarted zeroes the counters and starts the thread; onFinished and
 * onError call reset, which stops the ticks and quits the thread. The flags and the counter are
 * atomics because run reads them on the timer thread.
 */
package app.recorder;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import app.observer.ObserverRegistry;

import java.util.Optional;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public class RecordingNotifier extends ObserverRegistry<ScreenRecorderListener> implements Runnable, ScreenRecorderListener {

    public static final long TIMER_PERIOD_MS = TimeUnit.SECONDS.toMillis(1);

    public final AtomicBoolean isRecording = new AtomicBoolean(false);
    public final AtomicBoolean isPaused = new AtomicBoolean(false);
    public final AtomicInteger durationSeconds = new AtomicInteger(0);

    public Handler durationHandler;
    public HandlerThread durationThread;

    public RecordingNotifier() {
        super(new CopyOnWriteArraySet<>());
    }

    @Override
    public void onStarted() {
        Timber.d("onRecordingStarted");
        isRecording.set(true);
        isPaused.set(false);
        durationSeconds.set(0);

        // Each start makes a new thread, and reset quits it, so a finished recording leaves no
        // timer thread behind.
        durationThread = new HandlerThread("SCAR_Recording_Duration_Notifier");
        durationThread.start();

        durationHandler = new Handler(durationThread.getLooper());
        // The first tick comes one period (1 s) after start, not immediately.
        durationHandler.postDelayed(this, TIMER_PERIOD_MS);
    }

    @Override
    public void onPaused() {
        Timber.d("onRecordingPaused");
        isPaused.set(true);
    }

    @Override
    public void onProgress(long seconds) {
        Timber.d("onRecordingDurationUpdated duration=%d", seconds);
    }

    @Override
    public void onError(Throwable th) {
        Timber.e(th, "onRecordingError");
        reset();
    }

    @Override
    public void onResumed() {
        Timber.d("onRecordingResumed");
        isPaused.set(false);
    }

    @Override
    public void onFinished(Uri recordingUri) {
        Timber.d("onRecordingStopped recordingUri=%s", recordingUri);
        reset();
    }

    public void reset() {
        isRecording.set(false);
        // After reset, isPaused reads true while isRecording is false.
        isPaused.set(true);
        durationSeconds.set(0);
        if (durationHandler != null) {
            // Pending ticks are removed before the thread quits, and a tick already running sees
            // the null handler and skips its work.
            durationHandler.removeCallbacks(this);
            durationHandler = null;
        }
        if (durationThread != null) {
            durationThread.quit();
            durationThread = null;
        }
    }

    // counts recorded seconds while not paused and schedules the next tick
    @Override
    public void run() {
        Optional.ofNullable(durationHandler)
                .ifPresent(
                        handler -> {
                            if (isRecording.get()) {
                                if (!isPaused.get()) {
                                    // Paused ticks neither count nor notify: five ticks with two
                                    // of them paused leave durationSeconds at 3.
                                    int seconds = durationSeconds.incrementAndGet();
                                    notifyObservers(o -> o.onProgress(seconds));

                                    Timber.d("onRecordingDurationUpdated(%d)", seconds);
                                }
                                Optional.ofNullable(durationHandler).ifPresent(new HandlerPoster(this));
                            }
                        });
    }
}
