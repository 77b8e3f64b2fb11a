/*
 * Stateless function, shared through INSTANCE, that turns a File.listFiles array into a fixed-size
 * list backed by that array.
 */
package app.migration;

import java.util.function.Function;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public final class ListFilesFunction implements Function<File[], List<File>> {

    public static final ListFilesFunction INSTANCE = new ListFilesFunction();

    private ListFilesFunction() {
        super();
    }

    @Override
    public final List<File> apply(File[] files) {
        return Arrays.asList(files);
    }
}
