/*
 * Dagger factory that builds a new ScreenRecordUsageTracker on each get, with the SettingsStore
 * fetched from its provider at call time.
 */
package app.usage;

import d.a.a.a.b.preference.SettingsStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenRecordUsageTrackerFactory implements Factory {

  public final Provider<SettingsStore> preferencesProvider;

  public ScreenRecordUsageTrackerFactory(Provider<SettingsStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    final SettingsStore preferences = preferencesProvider.get();
    return new ScreenRecordUsageTracker(preferences);
  }
}
