/*
 * Stateless event; RecordingEventPoster posts this shared INSTANCE each time recording pauses.
 */
package app.events2;

public class PauseEvent {
    public static final PauseEvent INSTANCE = new PauseEvent();
}
