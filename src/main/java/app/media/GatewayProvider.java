package app.media;

import app.util.AppHelpers;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GatewayProvider
    implements Factory
{
  public final Provider<ContentResolverMediaStore> mediaStoreProvider;
  public final Provider<FileMediaStore> fileProvider;

  public GatewayProvider(
      Provider<ContentResolverMediaStore> mediaStoreProvider,
      Provider<FileMediaStore> fileProvider) {
    this.mediaStoreProvider = mediaStoreProvider;
    this.fileProvider = fileProvider;
  }

  @Override
  public Object get() {
    // Both stores are fetched before the choice, even though only one is returned.
    ContentResolverMediaStore mediaStore = mediaStoreProvider.get();
    FileMediaStore fileMediaStore = fileProvider.get();
    // On Android Q and later the content resolver store is used, otherwise the file store. The same check
    // gates is_pending in ContentResolverMediaStore.
    boolean supportsContentResolverMediaStore = AppHelpers.isAtLeastQ();
    MediaStoreGateway result =
        supportsContentResolverMediaStore ? mediaStore : fileMediaStore;
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }
}
