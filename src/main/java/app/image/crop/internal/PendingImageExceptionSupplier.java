/*
 * Builds, only when an orElseThrow call needs it, the exception reporting that no pending image
 * entry could be created for the stored name.
 */
package app.image.crop.internal;

import java.util.function.Supplier;

public final class PendingImageExceptionSupplier implements Supplier<RuntimeException> {
    public final String name;

    public PendingImageExceptionSupplier(String name) {
        this.name = name;
    }

    @Override
    public final RuntimeException get() {
        return CropImageRepository.newPendingImageException(this.name);
    }
}
