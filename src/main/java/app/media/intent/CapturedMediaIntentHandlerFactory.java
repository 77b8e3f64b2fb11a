/*
 * Dagger factory that builds a new CapturedMediaIntentHandler on every get, pulling the
 * MediaRepository from its provider at that moment rather than at construction.
 */
package app.media.intent;

import app.media2.MediaRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CapturedMediaIntentHandlerFactory implements Factory {

  public final Provider<MediaRepository> repositoryProvider;

  public CapturedMediaIntentHandlerFactory(Provider<MediaRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    final MediaRepository repository = repositoryProvider.get();
    return new CapturedMediaIntentHandler(repository);
  }
}
