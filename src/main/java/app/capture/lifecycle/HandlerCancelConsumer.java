/*
 * Consumer adapter that hands each Runnable it receives to the owning HandlerLifecycle's cancel
 * method.
 */
package app.capture.lifecycle;

import java.util.function.Consumer;

public final class HandlerCancelConsumer implements Consumer<Runnable> {
    public final HandlerLifecycle owner;

    public HandlerCancelConsumer(HandlerLifecycle owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Runnable runnable) {
        owner.cancel(runnable);
    }
}
