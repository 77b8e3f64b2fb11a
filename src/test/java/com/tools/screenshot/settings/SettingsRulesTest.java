/*
 * Checks the rules the settings screens rest on, straight on the preference objects of a freshly
 * built SettingsActivity under a French locale. It covers the theme list's entries, values and
 * summary, and how the stored language decides the locale that LocaleManager applies. It also
 * covers the result test in SettingsActivity.isLanguageChangedResult and the mapping from each
 * ThemeMode to AppCompat's night mode. setUp runs after the rule has cleared static state, so each
 * test starts with an empty store.
 */
package com.tools.screenshot.settings;

import static com.tools.screenshot.settings.SettingsScreens.current;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.language.AppLanguage;
import app.language.LocaleManager;
import app.resources.ThemeContextWrapper;

import com.example.library.android.materialcore.ThemeMode;
import com.zaltaza.library.android.commons.localization.LanguagePreference;
import com.zaltaza.library.android.materialcore.ThemePreference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules the settings screens rest on: list values and summaries, language result, theme. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SettingsRulesTest {

    /**
     * Set in setUp from a newly built activity, so each test gets its own.
     */
    private PreferenceFragmentCompat screen;
    private SharedPreferences preferences;

    @Rule
    public final TestRule otherTests = SettingsScreens.forgetsOtherTests();

    @Before
    public void setUp() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen = current(activity);
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @Test(timeout = 60_000)
    public void listValueIsStoredAndItsTitleIsTheSummary() {
        ThemePreference theme = screen.findPreference("pref_app_theme");
        // Entries and values pair by index: Auto is "0", Dark "2", Light "3"; no item has "1".
        assertArrayEquals(new CharSequence[]{"Auto", "Dark", "Light"}, theme.getEntries());
        assertArrayEquals(new CharSequence[]{"0", "2", "3"}, theme.getEntryValues());
        // With nothing stored yet, the default item's title is the summary.
        assertEquals("Auto", theme.getSummary());

        theme.setValue("3");
        // setValue writes straight through to the default SharedPreferences.
        assertEquals("3", preferences.getString("pref_app_theme", null));
        assertEquals("Light", theme.getSummary());
        // A value no item has shows the default item.
        theme.setValue("7");
        assertEquals("Auto", theme.getSummary());
    }

    @Test(timeout = 60_000)
    public void storedLanguageIsTheOneTheAppStartsIn() {
        LanguagePreference language = screen.findPreference("pref_app_lang");
        // The list has one entry per AppLanguage value.
        assertEquals(AppLanguage.values().length, language.getEntries().length);
        Context app = RuntimeEnvironment.getApplication();
        // With no stored language, the attached context keeps the device's French.
        assertEquals("fr", LocaleManager.attachBaseContext(app).getResources().getConfiguration().getLocales().get(0).getLanguage());

        // Storing "en" changes both the summary, the language's own name, and the locale that
        // attachBaseContext applies.
        language.setValue("en");
        assertEquals("English", language.getSummary());
        assertEquals("en", LocaleManager.attachBaseContext(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
        // A language the app no longer offers falls back to the device's.
        language.setValue("xx");
        assertEquals("fr", LocaleManager.attachBaseContext(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test(timeout = 60_000)
    public void onlyTheLanguageResultRecreatesTheGallery() {
        // The action an OK result must carry to count as a language change.
        Intent changed = new Intent("com.tools.screenshot.language.changed");
        assertTrue(SettingsActivity.isLanguageChangedResult(Activity.RESULT_OK, changed));
        // Back from the settings, or another result, keeps the gallery as it is.
        assertFalse(SettingsActivity.isLanguageChangedResult(Activity.RESULT_CANCELED, changed));
        assertFalse(SettingsActivity.isLanguageChangedResult(Activity.RESULT_CANCELED, null));
        // RESULT_OK alone is not enough: the intent must carry that action.
        assertFalse(SettingsActivity.isLanguageChangedResult(Activity.RESULT_OK, new Intent()));
    }

    @Test(timeout = 60_000)
    public void eachThemeHasItsNightMode() {
        Context app = RuntimeEnvironment.getApplication();
        // Indexed by ThemeMode ordinal: the first mode expects follow-system, then auto-battery,
        // yes, no; this holds only for exactly these four modes in this order.
        int[] nightModes = {AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
                AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO};
        for (ThemeMode mode : ThemeMode.values()) {
            // Stored as the mode's numeric value in string form, the same form the list writes.
            preferences.edit().putString("pref_app_theme", String.valueOf(mode.value)).commit();
            // Wrapping sets the default night mode from the stored theme, which the assertion then
            // reads.
            ThemeContextWrapper.INSTANCE.wrap(app);
            // The mode's name is the failure message, so a mismatch names the mode.
            assertEquals(mode.name(), nightModes[mode.ordinal()], AppCompatDelegate.getDefaultNightMode());
        }
        // "9" matches no mode, so loadTheme falls back to FOLLOW_SYSTEM.
        preferences.edit().putString("pref_app_theme", "9").commit();
        assertEquals(ThemeMode.FOLLOW_SYSTEM, ThemePreference.loadTheme(app));
    }
}
