package app.migration;

/**
 * reportProgress does nothing, so progress counts routed here are dropped.
 */
public final class ProgressReporterHelper
{
    // Progress reports are ignored by default.
    public static void reportProgress(final MediaMigrationTask.MigrationListener migrationListener, int progress) {
    }
}
