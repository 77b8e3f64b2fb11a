package app.media2;

import app.media.MediaStoreGateway;
import app.media.query.Selection;

import e.b.c_2;

import g.a.a_2;

public final class MediaQueryProvider implements c_2 {

  public final a_2<MediaStoreGateway> storeProvider;
  public final a_2<Selection> selectorProvider;

  public MediaQueryProvider(
      a_2<MediaStoreGateway> storeProvider,
      a_2<Selection> selectorProvider) {
    this.storeProvider = storeProvider;
    this.selectorProvider = selectorProvider;
  }

  @Override
  public Object get() {
    // Creates a new MediaQuery per call. A null selection from the provider becomes
    // Selection.EMPTY inside it.
    return new MediaQuery(storeProvider.get(), selectorProvider.get());
  }
}
