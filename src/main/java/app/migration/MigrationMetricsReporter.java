/*
 * Listens to the migration task and sends a "migration_completed" analytics event with the number
 * of files found, the number copied and the elapsed time. onStart must run before onResult for the
 * duration to be meaningful. Media counts are handed to ProgressReporterHelper.
 */
package app.migration;

import android.content.Context;
import android.os.SystemClock;

import app.util.AppHelpers;
import app.events.EventBuilder;
import app.result.ResultNotifications;

import java.util.Optional;

public class MigrationMetricsReporter implements MediaMigrationTask.MigrationListener {

    public final Context context;

    /**
     * Uptime in milliseconds, set by onStart. If onStart never runs, it stays 0 and the reported
     * duration becomes the time since boot.
     */
    public long startTime;

    public MigrationMetricsReporter(final Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void onProgressPercent(int percent) {
        ResultNotifications.notifyProgressPercent(this, percent);
    }

    @Override
    public void onResult(final MigrationResult result) {
        // A null result counts as not migrated, so no event is sent. For example, 3 files found
        // and 1 copied sends quantity 3 and success 1.
        final boolean hasMigrated = Optional.ofNullable(result)
                .map(HasMigratedFilter.INSTANCE).orElse(false);
        if(hasMigrated) {
            final EventBuilder eventBuilder = AppHelpers.newEvent(context);
            eventBuilder.eventName = "migration_completed";
            final int count = result.count;
            eventBuilder.params.bundle.putInt("quantity", count);
            final int success = result.items.size();
            eventBuilder.params.bundle.putInt("success", success);
            // uptimeMillis is monotonic, so changes to the wall clock during migration do not
            // distort the duration.
            final long duration = SystemClock.uptimeMillis() - startTime;
            eventBuilder.params.bundle.putLong("duration", duration);
            eventBuilder.send();
        }
    }

    @Override
    public void onMediaCount(int count) {
        ProgressReporterHelper.reportProgress(this, count);
    }
}
