package app.events2;

public class StopEvent {
    /**
     * Stateless, so the one shared instance is posted every time.
     */
    public static final StopEvent INSTANCE = new StopEvent();
}
