/*
 * Passes each value emitted to it to ActionModeCallback.showLoading, which ignores the value and
 * starts a refresh of the media list.
 */
package app.capture.ui;

import androidx.lifecycle.Observer;

public final class ActionModeObserver implements Observer {
    public final ActionModeCallback callback;

    public ActionModeObserver(ActionModeCallback actionModeCallback) {
        this.callback = actionModeCallback;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.showLoading(obj);
    }
}
