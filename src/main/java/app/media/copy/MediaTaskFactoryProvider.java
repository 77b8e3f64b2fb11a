package app.media.copy;

import android.content.Context;

import e.b.c_2;

import g.a.a_2;

import app.media.MediaStoreGateway;

/** Builds a {@link MediaTaskFactory} from the provided media store and context. */
public final class MediaTaskFactoryProvider implements c_2 {
  public final a_2<MediaStoreGateway> mediaStoreProvider;
  public final a_2<Context> contextProvider;

  public MediaTaskFactoryProvider(a_2<MediaStoreGateway> mediaStoreProvider,
      a_2<Context> contextProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Both providers are queried on every call, so each call builds a new factory.
   */
  @Override
  public MediaTaskFactory get() {
    MediaStoreGateway mediaStore = mediaStoreProvider.get();
    Context context = contextProvider.get();
    return new MediaTaskFactory(mediaStore, context);
  }
}
