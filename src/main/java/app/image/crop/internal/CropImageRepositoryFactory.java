/*
 * Dependency injection factory that builds a new CropImageRepository on each get call, reading the
 * media store gateway and the media task factory from their providers at that moment and passing
 * them in that order.
 */
package app.image.crop.internal;

import app.media.MediaStoreGateway;
import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CropImageRepositoryFactory implements Factory {
    public final Provider<MediaStoreGateway> mediaStoreGatewayProvider;

    public final Provider<MediaTaskFactory> mediaTaskFactoryProvider;

    public CropImageRepositoryFactory(
            Provider<MediaStoreGateway> mediaStoreGatewayProvider,
            Provider<MediaTaskFactory> mediaTaskFactoryProvider) {
        this.mediaStoreGatewayProvider = mediaStoreGatewayProvider;
        this.mediaTaskFactoryProvider = mediaTaskFactoryProvider;
    }

    @Override
    public Object get() {
        return new CropImageRepository(
                mediaStoreGatewayProvider.get(), mediaTaskFactoryProvider.get());
    }
}
