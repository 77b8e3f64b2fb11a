package app.capture.lifecycle;

import java.util.function.Consumer;

public final class HandlerPostConsumer implements Consumer<Runnable> {
    public final HandlerLifecycle owner;

    public HandlerPostConsumer(HandlerLifecycle owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Runnable runnable) {
        owner.post(runnable);
    }
}
