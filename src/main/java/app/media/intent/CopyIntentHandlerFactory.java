package app.media.intent;

import app.media.copy.MediaTaskFactory;
import e.b.c_2;
import g.a.a_2;

/**
 * Builds a new CopyIntentHandler on every get(), taking the media task factory from its provider
 * each time.
 */
public final class CopyIntentHandlerFactory implements c_2 {

  public final a_2<MediaTaskFactory> mediaStoreProvider;

  public CopyIntentHandlerFactory(a_2<MediaTaskFactory> mediaStoreProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public Object get() {
    final MediaTaskFactory mediaStore = mediaStoreProvider.get();
    return new CopyIntentHandler(mediaStore);
  }
}
