package app.media.intent;

import app.media2.MediaUriChecker;
import e.b.c_2;
import g.a.a_2;

/**
 * Creates a new CapturedMediaIntentHandler on each get(), using the capture store the provider
 * returns at that moment.
 */
public final class CapturedMediaIntentHandlerFactory implements c_2 {

  public final a_2<MediaUriChecker> captureStoreProvider;

  public CapturedMediaIntentHandlerFactory(a_2<MediaUriChecker> captureStoreProvider) {
    this.captureStoreProvider = captureStoreProvider;
  }

  @Override
  public Object get() {
    final MediaUriChecker captureStore = captureStoreProvider.get();
    return new CapturedMediaIntentHandler(captureStore);
  }
}
