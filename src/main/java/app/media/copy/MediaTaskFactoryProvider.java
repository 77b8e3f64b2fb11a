/*
 * Dagger factory that builds a new MediaTaskFactory on every get call. The media store and context
 * are pulled from their providers at call time, not at construction, so each factory gets whatever
 * those providers return at that moment.
 */
package app.media.copy;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.media.MediaStoreGateway;

/** Builds a {@link MediaTaskFactory} from the provided media store and context. */
public final class MediaTaskFactoryProvider implements Factory {
  public final Provider<MediaStoreGateway> mediaStoreProvider;
  public final Provider<Context> contextProvider;

  public MediaTaskFactoryProvider(Provider<MediaStoreGateway> mediaStoreProvider,
      Provider<Context> contextProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaTaskFactory get() {
    MediaStoreGateway mediaStore = mediaStoreProvider.get();
    Context context = contextProvider.get();
    return new MediaTaskFactory(mediaStore, context);
  }
}
