package app.service.trigger;

import app.callback.base.CallbackHost;

/**
 * Operations a trigger asks its host for. Each names the trigger's method (for example "shake"),
 * and onScreenOff takes none. Each default does nothing.
 */
public interface FloatingTriggerListener extends CallbackHost.Listener {

    default void togglePause(String method) {
    }

    default void toggleRecording(String method) {
    }

    default void hideFloatingView(String floatingViewId) {
    }

    void takeScreenshot(long delayMillis, String method);

    default void onScreenOff() {
    }
}
