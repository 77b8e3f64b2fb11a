/*
 * Builds, only when an orElseThrow call needs it, the exception reporting that no pending video
 * entry could be created for the stored file name.
 */
package app.gallery.di;

import java.util.function.Supplier;

public final class PendingVideoExceptionSupplier implements Supplier<RuntimeException> {
    public final String name;

    public PendingVideoExceptionSupplier(String name) {
        this.name = name;
    }

    @Override
    public final RuntimeException get() {
        return VideoTrimmer.pendingVideoException(this.name);
    }
}
