/*
 * A Dagger factory that builds a new FileMediaStore on each get() call from a Context and a
 * ContentResolverMediaStore supplied by its providers.
 */
package app.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileMediaStoreProvider
    implements Factory
{
  public final Provider<Context> contextProvider;
  public final Provider<ContentResolverMediaStore> mediaStoreProvider;

  public FileMediaStoreProvider(Provider<Context> contextProvider,
      Provider<ContentResolverMediaStore> mediaStoreProvider) {
    this.contextProvider = contextProvider;
    this.mediaStoreProvider = mediaStoreProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // The content resolver store is passed in so FileMediaStore can hand it to uri handlers and
    // use its context for queries.
    ContentResolverMediaStore ms = mediaStoreProvider.get();
    return new FileMediaStore(context, ms);
  }

}
