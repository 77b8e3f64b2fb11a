package app.capture.ui;

import java.util.function.Consumer;

/**
 * Passes each result, unchanged and uncast, to presenter.bindItem.
 */
public final class ResultConsumer implements Consumer<Object> {

    public final ActionModeCallback presenter;

    public ResultConsumer(final ActionModeCallback presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object result) {
        presenter.bindItem(result);
    }
}
