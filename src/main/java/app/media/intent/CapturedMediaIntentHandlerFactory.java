package app.media.intent;

import app.media2.MediaUriChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new CapturedMediaIntentHandler on each get(), using the capture store the provider
 * returns at that moment.
 */
public final class CapturedMediaIntentHandlerFactory implements Factory {

  public final Provider<MediaUriChecker> captureStoreProvider;

  public CapturedMediaIntentHandlerFactory(Provider<MediaUriChecker> captureStoreProvider) {
    this.captureStoreProvider = captureStoreProvider;
  }

  @Override
  public Object get() {
    final MediaUriChecker captureStore = captureStoreProvider.get();
    return new CapturedMediaIntentHandler(captureStore);
  }
}
