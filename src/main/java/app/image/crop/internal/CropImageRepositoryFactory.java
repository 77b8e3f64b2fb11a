package app.image.crop.internal;

import app.media.MediaStoreGateway;
import app.media.copy.MediaTaskFactory;

/**
 * Each get() builds a new CropImageRepository from whatever the two providers return at that
 * moment.
 */
public final class CropImageRepositoryFactory implements e.b.c_2 {
    public final g.a.a_2<MediaStoreGateway> mediaStoreGatewayProvider;

    public final g.a.a_2<MediaTaskFactory> mediaTaskFactoryProvider;

    public CropImageRepositoryFactory(
            g.a.a_2<MediaStoreGateway> mediaStoreGatewayProvider,
            g.a.a_2<MediaTaskFactory> mediaTaskFactoryProvider) {
        this.mediaStoreGatewayProvider = mediaStoreGatewayProvider;
        this.mediaTaskFactoryProvider = mediaTaskFactoryProvider;
    }

    @Override
    public Object get() {
        return new CropImageRepository(
                mediaStoreGatewayProvider.get(), mediaTaskFactoryProvider.get());
    }
}
