package app.migration;

import app.result.ResultListener;
import j$.util.function.Consumer;

/**
 * Each listener receives the percentage through onError(int); MigrationPresenter shows it as
 * progress.
 */
public final class ProgressConsumer implements Consumer<ResultListener> {

    public final int progress;

    public ProgressConsumer(final int progress) {
        super();
        this.progress = progress;
    }

    @Override
    public final void accept(final ResultListener resultListener) {
        resultListener.onError(progress);
    }

}
