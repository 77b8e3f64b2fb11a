/*
 * Stateless singleton that maps a BatchMediaTask to its completedCount. The controller uses it to
 * read the running task's count, falling back to 0.
 */
package app.media.delete;

import app.media.copy.BatchMediaTask;

import java.util.function.Function;

public final class CompletedCountFunction implements Function {
    public static final CompletedCountFunction INSTANCE = new CompletedCountFunction();

    private CompletedCountFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((BatchMediaTask) obj).completedCount;
    }
}
