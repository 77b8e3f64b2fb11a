/*
 * Dagger factory that returns the default SharedPreferences for the injected context.
 * SharedPrefsSettingsStore also reads and writes the default SharedPreferences.
 */
package d.a.a.a.b.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesProvider implements dagger.internal.Factory {
  public final javax.inject.Provider<Context> contextProvider;

  public SharedPreferencesProvider(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(contextProvider.get());
    // Fails with Dagger's message if the lookup yields null.
    dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
    return preferences;
  }
}
