/*
 * Wraps another ScreenRecorder and runs its start, pause, resume, stop, shutdown and error
 * handling on a HandlerThread of its own, so each command returns once it is queued.
 * startRecording replaces any earlier thread and queues the start; later commands are queued only
 * while a handler exists, and onDone quits the thread. Queries, output setup and observer
 * registration go straight to the delegate on the calling thread. The low-level recorder hooks
 * throw UnsupportedOperationException.
 */
package app.recorder;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.Optional;

import java.util.Arrays;

public class ThreadedRecordingStrategy extends ScreenRecorder {

    public final ScreenRecorder delegate;
    /**
     * Bound once in the constructor so clearHandler has fixed Runnable objects to pass to
     * removeCallbacks.
     */
    public final Runnable startTask;
    public final Runnable pauseTask;
    public final Runnable resumeTask;
    public final Runnable stopTask;
    public final Runnable shutdownTask;

    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Holds the Runnable most recently queued by onError; onDone sets it back to null.
     */
    public Runnable pendingError;

    public ThreadedRecordingStrategy(RecordingNotifier recordingNotifier, ScreenRecorder delegate) {
        super(recordingNotifier);
        this.delegate = delegate;
        startTask = this.delegate::startRecording;
        pauseTask = this.delegate::pauseRecording;
        resumeTask = this.delegate::resumeRecording;
        stopTask = this.delegate::stopRecording;
        shutdownTask = this.delegate::shutdown;
    }

    @Override
    public void pauseRecording() {
        // Posts made before startRecording created a handler, or after onDone cleared it, are
        // dropped silently.
        getHandler().ifPresent(handler -> handler.post(delegate::pauseRecording));
    }

    @Override
    public void onDone() {
        clearHandler();
        pendingError = null;
    }

    @Override
    public void resumeRecorder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void resumeRecording() {
        getHandler().ifPresent(handler -> handler.post(delegate::resumeRecording));
    }

    @Override
    public void setOutput(RecordingParams recordingParams) {
        delegate.setOutput(recordingParams);
    }

    @Override
    public void startRecorder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void startRecording() {
        // Any earlier thread is quit first, so a repeated start leaves only one thread.
        clearHandler();

        handlerThread = new HandlerThread("Screen_Recorder");
        handlerThread.start();

        handler = new Handler(handlerThread.getLooper());

        // The handler was set just above, so the start is always queued here.
        getHandler().ifPresent(handler -> handler.post(delegate::startRecording));
    }

    @Override
    public void releaseRecorder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void stopRecording() {
        getHandler().ifPresent(handler -> handler.post(delegate::stopRecording));
    }

    public final Optional<Handler> getHandler() {
        return Optional.ofNullable(handler);
    }

    public final void clearHandler() {
        getHandler().ifPresent(h -> {
            // pendingError may be null; Arrays.asList accepts that, and the Optional skips it.
            for (Runnable r : Arrays.asList(startTask, stopTask, shutdownTask, pendingError, pauseTask, resumeTask)) {
                Optional.ofNullable(r).ifPresent(h::removeCallbacks);
            }
            handler = null;
        });

        Optional.ofNullable(handlerThread).ifPresent(t -> {
            // HandlerThread.quit drops messages still queued, so commands not yet run are lost.
            // The handler reference was nulled above, so later posts are skipped rather than sent
            // to the stopped thread.
            t.quit();
            handlerThread = null;
        });
    }

    @Override
    public void addObserver(ScreenRecorderListener listener) {
        delegate.addObserver(listener);
    }

    @Override
    public void removeObserver(ScreenRecorderListener listener) {
        delegate.removeObserver(listener);
    }

    @Override
    public void removeObserverOfType(Class<?> observerType) {
        delegate.removeObserverOfType(observerType);
    }

    @Override
    public void onError(Throwable th) {
        // The error is queued behind commands already posted, and is dropped if no handler exists.
        pendingError = () -> delegate.onError(th);
        getHandler().ifPresent(handler -> handler.post(pendingError));
    }

    @Override
    public void clearObservers() {
        delegate.clearObservers();
    }

    @Override
    public void shutdown() {
        getHandler().ifPresent(handler -> handler.post(delegate::shutdown));
    }

    /**
     * Read on the caller's thread without waiting for queued commands.
     */
    @Override
    public long getElapsedSeconds() {
        return delegate.getElapsedSeconds();
    }

    @Override
    public RecordingParams getOutput() {
        return delegate.getOutput();
    }

    @Override
    public Uri getOutputUri() {
        return delegate.getOutputUri();
    }

    @Override
    public void attachNotifier() {
        delegate.attachNotifier();
    }

    @Override
    public boolean canPause() {
        return delegate.canPause();
    }

    @Override
    public boolean isPaused() {
        return delegate.isPaused();
    }

    @Override
    public void pauseRecorder() {
        throw new UnsupportedOperationException();
    }
}
