/*
 * Stateless event; RecordingEventPoster posts this shared INSTANCE each time recording starts.
 */
package app.events2;

public class StartEvent {

    public static final StartEvent INSTANCE = new StartEvent();
}
