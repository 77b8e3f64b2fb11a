package app.image.crop.internal;

import java.util.concurrent.Callable;

/**
 * Task that inserts a pending image entry and returns its URI, or throws if insertion fails.
 */
public final /* synthetic */ class CropUriCallable implements Callable {
    public final /* synthetic */ CropImageRepository repository;

    public /* synthetic */ CropUriCallable(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object call() {
        return this.repository.createPendingImageUri();
    }
}
