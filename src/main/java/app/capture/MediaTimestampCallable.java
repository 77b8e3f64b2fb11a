package app.capture;

import java.util.concurrent.Callable;

/**
 * Builds the text update for one fixed elapsed time, whenever the Callable is run.
 */
public final class MediaTimestampCallable implements Callable {
    public final long elapsedSeconds;

    public MediaTimestampCallable(long elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    @Override
    public final Object call() {
        return MediaCapturePresenter.fromElapsedSeconds(this.elapsedSeconds);
    }
}
