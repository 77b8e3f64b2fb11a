package app.media.intent;

import app.media.copy.MediaTaskFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CopyIntentHandler on every get(), taking the media task factory from its provider
 * each time.
 */
public final class CopyIntentHandlerFactory implements Factory {

  public final Provider<MediaTaskFactory> mediaStoreProvider;

  public CopyIntentHandlerFactory(Provider<MediaTaskFactory> mediaStoreProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public Object get() {
    final MediaTaskFactory mediaStore = mediaStoreProvider.get();
    return new CopyIntentHandler(mediaStore);
  }
}
