package app.image.crop.internal;

import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished task to handleImageResult, which posts a save or failure action.
 */
public final class ImageResultHandler implements Continuation<Uri, Object> {
    public final CropImageRepository repository;

    public ImageResultHandler(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object then(Task<Uri> task) {
        return this.repository.handleImageResult(task);
    }
}
