package app.service.trigger;

import app.callback.base.CallbackHost;

/**
 * Operations a trigger asks its host for. Views are named by a string id, and refreshState
 * takes none. Each default does nothing.
 */
public interface FloatingTriggerListener extends CallbackHost.Listener {

    default void pauseFloatingView(String floatingViewId) {
    }

    default void showFloatingView(String floatingViewId) {
    }

    default void hideFloatingView(String floatingViewId) {
    }

    void scheduleFloatingAction(long delayMillis, String action);

    default void refreshState() {
    }
}
