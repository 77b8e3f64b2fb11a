/*
 * Lets ActionModeCallback.bindItem be used wherever a Consumer of Object is expected.
 */
package app.capture.ui;

import java.util.function.Consumer;

/**
 * Passes each result, unchanged and uncast, to callback.bindItem.
 */
public final class ResultConsumer implements Consumer<Object> {

    public final ActionModeCallback callback;

    public ResultConsumer(final ActionModeCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void accept(Object result) {
        callback.bindItem(result);
    }
}
