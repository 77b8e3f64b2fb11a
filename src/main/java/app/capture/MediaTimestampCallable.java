package app.capture;

import java.util.concurrent.Callable;

/**
 * Builds the text update for one fixed timestamp, whenever the Callable is run.
 */
public final class MediaTimestampCallable implements Callable {
    public final long timestamp;

    public MediaTimestampCallable(long elapsedSeconds) {
        this.timestamp = elapsedSeconds;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return MediaCapturePresenter.fromTimestamp(this.timestamp);
    }
}
