package app.media2;

import app.media.copy.MediaTaskFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRepositoryProvider implements Factory {

  public final Provider<MediaQuery> queryProvider;
  public final Provider<MediaTaskFactory> storeProvider;

  public MediaRepositoryProvider(
      Provider<MediaQuery> queryProvider,
      Provider<MediaTaskFactory> storeProvider) {
    this.queryProvider = queryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Builds a new repository per call, taking one instance from each provider, query first, then
    // store.
    return new MediaRepository(
        queryProvider.get(),
        storeProvider.get()
    );
  }

}
