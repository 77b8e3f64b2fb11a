/*
 * Stateless function, shared through INSTANCE, that maps a MigrationResult to its hasMigrated
 * flag. MigrationMetricsReporter applies it inside an Optional.
 */
package app.migration;

import java.util.function.Function;

public final class HasMigratedFilter implements Function<MigrationResult, Boolean> {

    public static final HasMigratedFilter INSTANCE = new HasMigratedFilter();

    private HasMigratedFilter() {
        super();
    }

    @Override
    public final Boolean apply(MigrationResult migrationResult) {
        return migrationResult.hasMigrated();
    }
}
