package app.preview.media;

import app.media.MediaStoreGateway;
import app.media2.MediaUriChecker;

import e.b.c_2;

import g.a.a_2;

/**
 * Builds a new loader on each get, taking fresh values from both providers.
 */
public final class PreviewMediaLoaderFactory implements c_2 {
  public final a_2<MediaUriChecker> repositoryProvider;
  public final a_2<MediaStoreGateway> loaderProvider;

  public PreviewMediaLoaderFactory(a_2<MediaUriChecker> repositoryProvider, a_2<MediaStoreGateway> loaderProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loaderProvider = loaderProvider;
  }
  @Override
  public Object get() {
    MediaUriChecker repository = repositoryProvider.get();
    MediaStoreGateway loader = loaderProvider.get();
    return new PreviewMediaLoader(repository, loader);
  }
}
