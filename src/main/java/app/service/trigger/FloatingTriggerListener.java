package app.service.trigger;

import app.callback.base.CallbackHost;

/**
 * Operations a trigger asks its host for. Views are named by a string id, and hideFloatingView
 * takes none.
 */
public interface FloatingTriggerListener extends CallbackHost.Listener {

    void pauseFloatingView(String floatingViewId);

    void showFloatingView(String floatingViewId);

    void hideFloatingView();

    void scheduleFloatingAction(long delayMillis, String action);

    void refreshState(String floatingViewId);
}
