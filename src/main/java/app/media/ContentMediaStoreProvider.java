/*
 * A Dagger factory that builds a new ContentResolverMediaStore on every get() call, asking the
 * context provider for a Context each time.
 */
package app.media;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentMediaStoreProvider
    implements Factory
{
  public final Provider<Context> contextProvider;

  public ContentMediaStoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new ContentResolverMediaStore(context);
  }

}
