package d.a.a.a.b.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements e.b.c_2 {
  public final g.a.a_2<Context> contextProvider;

  public SharedPreferencesProvider(g.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Uses the same call as SharedPrefsSettingsStore, so both read preferences obtained the same
    // way from a context.
    SharedPreferences preferences = b.u.e_2.a(contextProvider.get());
    d.g.b.c.f0.h_2.A(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
