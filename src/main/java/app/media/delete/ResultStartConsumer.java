package app.media.delete;

import app.result.ResultListener;

import java.util.function.Consumer;

/**
 * Calls onStart on each listener. onConfirmDelete runs it before chaining the confirmation
 * supplier.
 */
public final class ResultFinishConsumer implements Consumer {
    public static final ResultFinishConsumer INSTANCE = new ResultFinishConsumer();

    private ResultFinishConsumer() {
    }

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((ResultListener) obj).onStart();
    }
}
