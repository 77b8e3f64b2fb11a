package app.migration;

import app.result.ResultListener;
import java.util.function.Consumer;

/**
 * Each listener receives the percentage through onProgressPercent(int); MigrationPresenter shows it as
 * progress.
 */
public final class ProgressConsumer implements Consumer<ResultListener<MigrationResult>> {

    public final int progress;

    public ProgressConsumer(final int progress) {
        super();
        this.progress = progress;
    }

    @Override
    public final void accept(final ResultListener<MigrationResult> resultListener) {
        resultListener.onProgressPercent(progress);
    }

}
