package app.image.crop.internal;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.concurrent.Callable;

/**
 * Defers getCropResultUri for the captured crop result until call(), which clears that image's
 * pending status or throws.
 */
public final /* synthetic */ class CropBoundsCallable implements Callable {
    public final /* synthetic */ CropImageView.CropResult bounds;
    public final /* synthetic */ CropImageRepository repository;

    public /* synthetic */ CropBoundsCallable(CropImageRepository cropImageRepository, CropImageView.CropResult cropResult) {
        this.repository = cropImageRepository;
        this.bounds = cropResult;
    }

    @Override
    public final Object call() {
        return this.repository.getCropResultUri(this.bounds);
    }
}
