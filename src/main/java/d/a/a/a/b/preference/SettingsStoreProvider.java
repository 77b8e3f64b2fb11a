package d.a.a.a.b.preference;

import android.content.Context;

public final class SettingsStoreProvider implements e.b.c_2 {
  public final g.a.a_2<Context> contextProvider;

  public SettingsStoreProvider(g.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Returns the process-wide singleton, so every injection shares one store.
    SettingsStore instance = SettingsStore.getInstance(contextProvider.get());
    d.g.b.c.f0.h_2.A(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
