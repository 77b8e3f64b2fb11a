package app.media.delete;

import app.media.copy.BatchMediaTask;

import java.util.function.Function;

/**
 * Maps a BatchMediaTask to its boxed completedCount. The controller shows this number as the
 * progress text.
 */
public final class MediaItemFieldFunction implements Function {
    public static final MediaItemFieldFunction INSTANCE = new MediaItemFieldFunction();

    private MediaItemFieldFunction() {
    }

    @Override // java.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Integer.valueOf(((BatchMediaTask) obj).completedCount);
    }
}
