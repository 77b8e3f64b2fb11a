/*
 * Opens the floating-button customisation screen the way a user would, from the root settings row.
 * It then moves the size and opacity sliders with arrow keys and compares the stored values with
 * the preview view's size and alpha. SettingsScreens does the work: its rule clears static state
 * around the test, idle drains the main looper, and row and tap find and click a preference's row.
 * Defaults start at 28 dp and alpha 0.7.
 */
package com.tools.screenshot.service.trigger.floating;

import static com.tools.screenshot.settings.SettingsScreens.current;
import static com.tools.screenshot.settings.SettingsScreens.idle;
import static com.tools.screenshot.settings.SettingsScreens.row;
import static com.tools.screenshot.settings.SettingsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import app.display.DisplayUnit;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.SettingsActivity;
import com.tools.screenshot.settings.SettingsScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J29, the floating-button settings: size and opacity change the live preview as they are stored. */
@RunWith(RobolectricTestRunner.class)
public class CustomizeFloatingButtonTest {

    /**
     * Keeps the settings store and AppCompat's activity list from carrying over between tests.
     */
    @Rule
    public final TestRule otherTests = SettingsScreens.forgetsOtherTests();

    @Test(timeout = 60_000)
    public void sizeAndOpacityShowInThePreview() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        tap(current(settings), "pref_floating_btn");
        // Under Robolectric the tap only records the intent, so the activity is built from it by
        // hand and gets the same extras the settings screen sent.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        CustomizeFloatingButtonActivity activity =
                Robolectric.buildActivity(CustomizeFloatingButtonActivity.class, intent).setup().get();
        // Lets the fragment lay out its preference list before any row is looked up.
        idle();
        PreferenceFragmentCompat screen = (PreferenceFragmentCompat)
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_floating_btn_settings);
        ImageView preview = activity.findViewById(R.id.floating_button);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Sizes are compared in pixels, converted from dp through DisplayUnit.DP.
        assertEquals(DisplayUnit.DP.toPixels(28), preview.getLayoutParams().width);
        assertEquals(0.7f, preview.getAlpha(), 0.001f);

        // Four right presses take the size from 28 to 32, one dp a key; two left presses take the
        // opacity from 70 to 70 − 2×4 = 62.
        press(row(screen, "pref_floating_btn_size"), KeyEvent.KEYCODE_DPAD_RIGHT, 4);
        press(row(screen, "pref_floating_btn_opacity"), KeyEvent.KEYCODE_DPAD_LEFT, 2);
        idle();
        assertEquals(32, preferences.getInt("pref_floating_btn_size", 0));
        assertEquals(DisplayUnit.DP.toPixels(32), preview.getLayoutParams().width);
        assertEquals(DisplayUnit.DP.toPixels(32), preview.getLayoutParams().height);
        // The opacity slider moves by 4 % a key.
        assertEquals(62, preferences.getInt("pref_floating_btn_opacity", 0));
        // The stored percent divided by 100: 62 becomes alpha 0.62.
        assertEquals(0.62f, preview.getAlpha(), 0.001f);

        // A switch row flips on a single tap; the false default makes a missing key fail.
        tap(screen, "pref_hide_floating_button_in_rec");
        assertTrue(preferences.getBoolean("pref_hide_floating_button_in_rec", false));
    }

    /** Arrow keys on a slider's focused row move it, as a user's keyboard or d-pad does. */
    private static void press(View row, int keyCode, int times) {
        // If focus failed, the key events would go nowhere; asserting it makes the test fail here
        // instead of at the value check.
        assertTrue(row.requestFocus());
        // Only ACTION_DOWN events are sent, one per step.
        for (int i = 0; i < times; i++) {
            row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        }
    }
}
