/*
 * Dagger factory that creates a new CopyIntentHandler on each get, taking the MediaTaskFactory
 * from its provider at call time.
 */
package app.media.intent;

import app.media.copy.MediaTaskFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CopyIntentHandlerFactory implements Factory {

  public final Provider<MediaTaskFactory> taskFactoryProvider;

  public CopyIntentHandlerFactory(Provider<MediaTaskFactory> taskFactoryProvider) {
    this.taskFactoryProvider = taskFactoryProvider;
  }

  @Override
  public Object get() {
    final MediaTaskFactory taskFactory = taskFactoryProvider.get();
    return new CopyIntentHandler(taskFactory);
  }
}
