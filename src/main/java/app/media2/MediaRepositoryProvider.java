package app.media2;

import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRepositoryProvider implements Factory {

  public final Provider<MediaQuery> queryProvider;
  public final Provider<MediaTaskFactory> taskFactoryProvider;

  public MediaRepositoryProvider(
      Provider<MediaQuery> queryProvider,
      Provider<MediaTaskFactory> taskFactoryProvider) {
    this.queryProvider = queryProvider;
    this.taskFactoryProvider = taskFactoryProvider;
  }

  @Override
  public Object get() {
    // Builds a new repository per call, taking one instance from each provider, query first, then
    // task factory.
    return new MediaRepository(
        queryProvider.get(),
        taskFactoryProvider.get()
    );
  }

}
