/*
 * A Dagger factory that builds a new PreviewMediaLoader on each get, pulling the repository and
 * the media store from their providers.
 */
package app.preview.media;

import app.media.MediaStoreGateway;
import app.media2.MediaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewMediaLoaderFactory implements Factory {
  public final Provider<MediaRepository> repositoryProvider;
  public final Provider<MediaStoreGateway> mediaStoreProvider;

  public PreviewMediaLoaderFactory(Provider<MediaRepository> repositoryProvider, Provider<MediaStoreGateway> mediaStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaStoreProvider = mediaStoreProvider;
  }
  /**
   * Nothing is cached here: two get calls give two loaders, each holding whatever its providers
   * return at that moment.
   */
  @Override
  public Object get() {
    MediaRepository repository = repositoryProvider.get();
    MediaStoreGateway mediaStore = mediaStoreProvider.get();
    return new PreviewMediaLoader(repository, mediaStore);
  }
}
