package app.media;

import android.content.Context;

import e.b.c_2;

import g.a.a_2;

public final class ContentMediaStoreProvider
    implements c_2
{
  public final a_2<Context> contextProvider;

  public ContentMediaStoreProvider(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each call returns a new store bound to the provided context.
   */
  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new ContentResolverMediaStore(context);
  }

}
