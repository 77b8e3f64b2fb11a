/*
 * Turns the stored app language preference into a Locale and returns a new Context configured with
 * it, and also sets the process default locale. The two public static fields are mutable shared
 * state read on every call, so changing them changes later lookups.
 */
package app.language;

import android.content.Context;
import android.content.res.Configuration;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class LocaleManager {

  /**
   * Matching scans this list in order and stops at the first language whose key equals the stored
   * one.
   */
  public static List<AppLanguage> supportedLanguages = new ArrayList<>(Arrays.asList(AppLanguage.values()));
  public static AppLanguage defaultLanguage = AppLanguage.AUTO;

  /**
   * Reads pref_app_lang, which defaults to defaultLanguage's key. A key that is unknown or not in
   * supportedLanguages also falls back to defaultLanguage, as does an empty list.
   */
  public static Context attachBaseContext(Context context) {
    SettingsStore settingsStore = SettingsStore.getInstance(context);
    String key = defaultLanguage.getKey(context);
    String languageKey = ((SharedPrefsSettingsStore) settingsStore).prefs.getString("pref_app_lang", key);
    AppLanguage appLanguage = null;
    for (AppLanguage appLang : supportedLanguages) {
      if (appLang.getKey(context).equals(languageKey)) {
        appLanguage = appLang;
        break;
      }
    }
    if (appLanguage == null) {
      appLanguage = defaultLanguage;
    }
    Locale locale = appLanguage.toLocale();
    // This changes the process-wide default locale, not only the returned context.
    Locale.setDefault(locale);
    Configuration configuration = context.getResources().getConfiguration();
    configuration.setLocale(locale);
    // createConfigurationContext builds a new context from the updated configuration, so callers
    // must use the returned one to see the locale.
    context = context.createConfigurationContext(configuration);
    Timber.d("Setting locale=%s", locale);
    return context;
  }

}
