/*
 * Dagger factory that supplies the shared SettingsStore by passing the injected context to
 * getInstance. Every injection point therefore receives the same instance.
 */
package d.a.a.a.b.preference;

import android.content.Context;

public final class SettingsStoreProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public SettingsStoreProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    SettingsStore instance = SettingsStore.getInstance(contextProvider.get());
    // Enforces Dagger's rule that this provision may not return null.
    dagger.internal.Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
