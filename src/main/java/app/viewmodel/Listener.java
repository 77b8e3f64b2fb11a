package app.viewmodel;

public interface Listener {

    /**
     * Default listener; onEvent ignores every event it receives.
     */
    static Listener DEFAULT = new Listener() {
    };

    // The default listener does nothing with the event.
    default void onEvent(Object source) {
    }
}
