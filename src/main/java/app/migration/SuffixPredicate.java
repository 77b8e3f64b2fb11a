/*
 * Tests whether the captured file name ends with a given suffix. Matching is case-sensitive, so
 * "jpg" accepts "a.jpg" but rejects "a.JPG".
 */
package app.migration;

import java.util.function.Predicate;

public final class SuffixPredicate implements Predicate<String> {

    public final String fileName;

    public SuffixPredicate(final String fileName) {
        super();
        this.fileName = fileName;
    }

    @Override
    public final boolean test(String suffix) {
        return fileName.endsWith(suffix);
    }
}
