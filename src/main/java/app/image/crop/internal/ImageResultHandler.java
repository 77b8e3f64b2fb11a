package app.image.crop.internal;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the listener reference to handleImageResult, which posts a save or failure action.
 */
public final /* synthetic */ class ImageResultHandler implements Continuation {
    public final /* synthetic */ CropImageRepository repository;

    public /* synthetic */ ImageResultHandler(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object then(Task listenerRef) {
        return this.repository.handleImageResult(listenerRef);
    }
}
