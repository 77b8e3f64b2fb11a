package app.image.crop.internal;

import android.net.Uri;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished task to handleCropResult, which posts a preview or failure action.
 */
public final class CropResultHandler implements Continuation<Uri, Object> {
    public final CropImageRepository repository;

    public CropResultHandler(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object then(Task<Uri> task) {
        return this.repository.handleCropResult(task);
    }
}
