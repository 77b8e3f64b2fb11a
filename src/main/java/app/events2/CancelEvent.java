package app.events2;

public class CancelEvent {

    /**
     * Stateless, so the one shared instance is posted every time.
     */
    public static final CancelEvent INSTANCE = new CancelEvent();
}
