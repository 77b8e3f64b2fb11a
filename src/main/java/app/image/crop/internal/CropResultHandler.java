package app.image.crop.internal;

/**
 * Passes the listener reference to handleCropResult, which posts a preview or failure action.
 */
public final /* synthetic */ class CropResultHandler implements c.d_2 {
    public final /* synthetic */ CropImageRepository repository;

    public /* synthetic */ CropResultHandler(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object a(c.h_2 listenerRef) {
        return this.repository.handleCropResult(listenerRef);
    }
}
