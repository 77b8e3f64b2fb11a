/*
 * Runs the creation of a pending image entry as a Callable, returning the URI from
 * createPendingImageUri or throwing when no entry can be inserted.
 */
package app.image.crop.internal;

import android.net.Uri;

import java.util.concurrent.Callable;

public final class CropUriCallable implements Callable<Uri> {
    public final CropImageRepository repository;

    public CropUriCallable(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Uri call() {
        return this.repository.createPendingImageUri();
    }
}
