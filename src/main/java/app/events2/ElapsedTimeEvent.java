package app.events2;

/**
 * Posted from onProgress with the elapsed recording time in seconds.
 */
public class ElapsedTimeEvent {
    public final long elapsedSeconds;

    public ElapsedTimeEvent(long elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }
}
