/*
 * Defers CropImageRepository.getCropResultUri for one crop result behind a Callable, so the lookup
 * runs only when call() is invoked, and each call asks the repository again and returns its Uri
 * unchanged.
 */
package app.image.crop.internal;

import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.concurrent.Callable;

public final class CropResultCallable implements Callable<Uri> {
    public final CropImageView.CropResult cropResult;
    public final CropImageRepository repository;

    public CropResultCallable(CropImageRepository cropImageRepository, CropImageView.CropResult cropResult) {
        this.repository = cropImageRepository;
        this.cropResult = cropResult;
    }

    @Override
    public final Uri call() {
        return this.repository.getCropResultUri(this.cropResult);
    }
}
