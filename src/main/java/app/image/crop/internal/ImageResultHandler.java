package app.image.crop.internal;

/**
 * Passes the listener reference to handleImageResult, which posts a save or failure action.
 */
public final /* synthetic */ class ImageResultHandler implements c.d_2 {
    public final /* synthetic */ CropImageRepository repository;

    public /* synthetic */ ImageResultHandler(CropImageRepository cropImageRepository) {
        this.repository = cropImageRepository;
    }

    @Override
    public final Object a(c.h_2 listenerRef) {
        return this.repository.handleImageResult(listenerRef);
    }
}
