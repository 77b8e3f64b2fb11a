/*
 * Walks the gallery-to-settings round trip under a French device locale. The gallery's bottom-bar
 * menu starts SettingsActivity for a result. The theme list switches AppCompat's night mode, and
 * the app initializer restores it from storage. Picking a language ends the settings with
 * RESULT_OK; that result is fed back to MainActivity by hand, which must then be a new instance in
 * the chosen language. Robolectric does not launch started activities, so each hop is built from
 * the recorded intent.
 */
package com.tools.screenshot.settings;

import static com.tools.screenshot.settings.SettingsScreens.choose;
import static com.tools.screenshot.settings.SettingsScreens.current;
import static com.tools.screenshot.settings.SettingsScreens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.ScarApp;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.grid.CapturedMediaFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * J29, the root settings screen opened from the gallery's menu (device language French): the theme
 * applies at once and at start; a language change closes the settings and the gallery comes back
 * in that language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr")
public class SettingsActivityTest {

    @Rule
    public final TestRule otherTests = SettingsScreens.forgetsOtherTests();

    @Before
    public void setUp() {
        StartApp.startPlatform();
    }

    @Test(timeout = 60_000)
    public void themeAndLanguageFromTheGallery() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        Fragment navHost = main.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The gallery is the nav host's first child fragment once idle has run.
        CapturedMediaFragment gallery = (CapturedMediaFragment) navHost.getChildFragmentManager().getFragments().get(0);
        gallery.getBinding().bottomAppBar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        // Holds the intent so the settings' result can later be delivered back to this request.
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        // The starting language is the device's French, before any change.
        assertEquals("fr", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());

        ActivityController<SettingsActivity> settingsController =
                Robolectric.buildActivity(SettingsActivity.class, request.intent).setup();
        PreferenceFragmentCompat screen = current(settingsController.get());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settingsController.get());

        // Index 1 of the theme list is Dark, stored as "2", which maps to MODE_NIGHT_YES.
        choose(screen, "pref_app_theme", 1);
        assertEquals("2", preferences.getString("pref_app_theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Resets the night mode by hand and runs the app's initializer; getting YES back shows the
        // mode is restored from the stored "2" at start.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        ((ScarApp) RuntimeEnvironment.getApplication()).initializer.initialize(RuntimeEnvironment.getApplication());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // Each night-mode change recreates the screens, as AppCompat does.
        idle();
        // Read from the controller only after idle, since the recreation replaces the instance.
        SettingsActivity settings = settingsController.get();
        // Index 1 of the language list stores "en"; choosing it finishes the settings at once with
        // RESULT_OK.
        choose(current(settings), "pref_app_lang", 1);
        assertEquals("en", preferences.getString("pref_app_lang", null));
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());

        MainActivity before = main.get();
        // Hands the finished settings' result code and intent to the gallery, as the platform
        // would on return.
        shadowOf(before).receiveResult(request.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        idle();
        // A different MainActivity instance means the gallery was recreated, now with English
        // resources.
        assertNotSame(before, main.get());
        assertEquals("en", main.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
