/*
 * Outcome of a migration run: count is the number of legacy files found, and items holds those
 * copied successfully.
 */
package app.migration;

import java.util.Collection;

public class MigrationResult {

    public final int count;

    public final Collection<LegacyMedia> items;

    public MigrationResult(final int count,
                           final Collection<LegacyMedia> items) {
        this.count = count;
        this.items = items;
    }

    /**
     * True when any files were found, however many of them were copied.
     */
    public boolean hasMigrated() {
        return count > 0;
    }

}
