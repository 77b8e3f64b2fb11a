package app.image.crop.internal;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the listener reference to handleCropResult, which posts a preview or failure action.
 */
public final /* synthetic */ class CropResultHandler implements Continuation {
    public final /* synthetic */ CropImageRepository repository;

    public /* synthetic */ CropResultHandler(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object then(Task listenerRef) {
        return this.repository.handleCropResult(listenerRef);
    }
}
