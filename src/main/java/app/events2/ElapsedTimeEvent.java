package app.events2;

/**
 * Posted from onProgress with the elapsed recording time in milliseconds.
 */
public class ElapsedTimeEvent {
    public final long elapsedMillis;

    public ElapsedTimeEvent(long elapsedMillis) {
        this.elapsedMillis = elapsedMillis;
    }
}
