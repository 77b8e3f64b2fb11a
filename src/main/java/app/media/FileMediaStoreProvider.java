package app.media;

import android.content.Context;

import e.b.c_2;

import g.a.a_2;

public final class FileMediaStoreProvider
    implements c_2
{
  public final a_2<Context> contextProvider;
  public final a_2<ContentResolverMediaStore> mediaStoreProvider;

  public FileMediaStoreProvider(a_2<Context> contextProvider,
      a_2<ContentResolverMediaStore> mediaStoreProvider) {
    this.contextProvider = contextProvider;
    this.mediaStoreProvider = mediaStoreProvider;
  }

  /**
   * Builds a new FileMediaStore on every call from the provided context and content resolver
   * store.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    ContentResolverMediaStore ms = mediaStoreProvider.get();
    return new FileMediaStore(context, ms);
  }

}
