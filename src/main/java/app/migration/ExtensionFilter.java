/*
 * FilenameFilter used to list legacy media folders. A name is accepted when it ends with any of
 * the given extensions.
 */
package app.migration;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public final class ExtensionFilter implements FilenameFilter {

    public final List<String> extensions;

    public ExtensionFilter(final List<String> extensions) {
        super();
        this.extensions = extensions;
    }

    @Override
    public final boolean accept(File file, String fileName) {
        // The directory argument is passed along but plays no part in the match; only the name is
        // tested.
        return MediaMigrationTask.matchesSuffix(extensions, file, fileName);
    }
}
