/*
 * Consumer passed to notifyObservers after scanning. For each listener it calls
 * MediaMigrationTask.reportCount, so only MigrationListener instances receive onMediaCount with
 * the number of files found.
 */
package app.migration;

import app.result.ResultListener;
import java.util.function.Consumer;

import java.util.List;

public final class ReportCountConsumer implements Consumer<ResultListener<MigrationResult>> {

    public final List<LegacyMedia> results;

    public ReportCountConsumer(List<LegacyMedia> results) {
        this.results = results;
    }

    @Override
    public final void accept(ResultListener<MigrationResult> resultListener) {
        MediaMigrationTask.reportCount(results, resultListener);
    }
}
