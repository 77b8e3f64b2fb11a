package app.viewmodel;

/**
 * Static helper called by Listener.DEFAULT; it holds no fields or state.
 */
public final class ListenerUtils {

    // The default listener does nothing with the event.
    public static void notifyListener(Listener self, Object source) {
    }
}
