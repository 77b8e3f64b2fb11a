/*
 * Consumer that removes a fixed runnable's pending callbacks from whichever Handler it is given,
 * through HandlerLifecycle.cancelCallback; HandlerLifecycle.cancel builds one per call.
 */
package app.capture.lifecycle;

import android.os.Handler;

import java.util.function.Consumer;

public final class HandlerRemoveConsumer implements Consumer<Handler> {
    public final Runnable runnable;

    public HandlerRemoveConsumer(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void accept(Handler handler) {
        HandlerLifecycle.cancelCallback(runnable, handler);
    }
}
