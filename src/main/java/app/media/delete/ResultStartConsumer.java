package app.media.delete;

import app.result.ResultListener;

import java.util.function.Consumer;

/**
 * Calls onStart on each listener. onConfirmDelete runs it before starting the delete in the
 * background.
 */
public final class ResultStartConsumer implements Consumer {
    public static final ResultStartConsumer INSTANCE = new ResultStartConsumer();

    private ResultStartConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((ResultListener) obj).onStart();
    }
}
