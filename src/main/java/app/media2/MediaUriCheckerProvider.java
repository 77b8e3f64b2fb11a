package app.media2;

import app.media.copy.MediaTaskFactory;

import e.b.c_2;

import g.a.a_2;

public final class MediaUriCheckerProvider implements c_2 {

  public final a_2<MediaQuery> queryProvider;
  public final a_2<MediaTaskFactory> storeProvider;

  public MediaUriCheckerProvider(
      a_2<MediaQuery> queryProvider,
      a_2<MediaTaskFactory> storeProvider) {
    this.queryProvider = queryProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    // Builds a new checker per call, taking one instance from each provider, query first, then
    // store.
    return new MediaUriChecker(
        queryProvider.get(),
        storeProvider.get()
    );
  }

}
