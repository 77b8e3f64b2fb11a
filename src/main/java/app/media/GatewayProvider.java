package app.media;

import e.b.c_2;

import g.a.a_2;

public final class GatewayProvider
    implements c_2
{
  public final a_2<ContentResolverMediaStore> mediaStoreProvider;
  public final a_2<FileMediaStore> fileProvider;

  public GatewayProvider(
      a_2<ContentResolverMediaStore> mediaStoreProvider,
      a_2<FileMediaStore> fileProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public Object get() {
    // Both stores are fetched before the choice, even though only one is returned.
    ContentResolverMediaStore mediaStore = mediaStoreProvider.get();
    FileMediaStore fileMediaStore = fileProvider.get();
    // If A0() is true the content resolver store is used, otherwise the file store. The same check
    // gates is_pending in ContentResolverMediaStore.
    boolean supportsContentResolverMediaStore = a.a.a.a.n.A0();
    MediaStoreGateway result =
        supportsContentResolverMediaStore ? mediaStore : fileMediaStore;
    d.g.b.c.f0.h_2.A(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
