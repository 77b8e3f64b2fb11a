/*
 * Builds a fresh MediaQuery on every get call from one MediaStoreGateway and one Selection taken
 * from the providers at that moment; MediaQuery itself turns a null Selection into an empty one.
 */
package app.media2;

import app.media.MediaStoreGateway;
import app.media.query.Selection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaQueryProvider implements Factory {

  public final Provider<MediaStoreGateway> storeProvider;
  public final Provider<Selection> selectionProvider;

  public MediaQueryProvider(
      Provider<MediaStoreGateway> storeProvider,
      Provider<Selection> selectionProvider) {
    this.storeProvider = storeProvider;
    this.selectionProvider = selectionProvider;
  }

  @Override
  public Object get() {
    return new MediaQuery(storeProvider.get(), selectionProvider.get());
  }
}
