package app.usage;

import d.a.a.a.b.preference.SettingsStore;
import e.b.c_2;
import g.a.a_2;

/**
 * Creates a new tracker on each get(); trackers share state only through the preferences.
 */
public final class ScreenshotUsageTrackerFactory implements c_2 {

  public final a_2<SettingsStore> preferencesProvider;

  public ScreenshotUsageTrackerFactory(a_2<SettingsStore> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    final SettingsStore preferences = preferencesProvider.get();
    return new ScreenshotUsageTracker(preferences);
  }
}
