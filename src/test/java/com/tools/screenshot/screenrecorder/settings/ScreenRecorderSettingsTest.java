/*
 * Drives the settings screens to the screen-recorder page and changes each setting there with the
 * SettingsScreens helpers tap, choose and current. It then reads each value back through the
 * classes that use it: ScreenOrientationPreference, CountdownDurationPreference, and a
 * RecordingState built on a created CaptureService. The SettingsScreens rule runs around the test.
 * Stops are counted from messages on the FirebaseAnalytics log tag, so the log is cleared before
 * counting.
 */
package com.tools.screenshot.screenrecorder.settings;

import static com.tools.screenshot.settings.SettingsScreens.choose;
import static com.tools.screenshot.settings.SettingsScreens.current;
import static com.tools.screenshot.settings.SettingsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.preference.PreferenceFragmentCompat;

import com.example.library.android.screenrecorder.ScreenOrientation;
import com.tools.screenshot.screenrecorder.countdown.CountdownDurationPreference;
import com.tools.screenshot.screenrecorder.quality.RecordingQualityPreference;
import com.tools.screenshot.service.CaptureService;
import com.tools.screenshot.settings.SettingsActivity;
import com.tools.screenshot.settings.SettingsScreens;
import com.zaltaza.library.android.screenrecorder.ScreenOrientationPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;

import screenrecorder.state.RecordingState;

/**
 * J29, the screen-recorder settings: each setting changed on its screen is read back by the code
 * that records.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenRecorderSettingsTest {

    @Rule
    public final TestRule otherTests = SettingsScreens.forgetsOtherTests();

    @Test(timeout = 60_000)
    public void settingsReachTheRecorder() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Taps the screen-recorder entry on the top screen; current then returns the page now
        // shown.
        tap(current(activity), "pref_screen_recorder");
        PreferenceFragmentCompat screen = current(activity);
        assertTrue(screen instanceof ScreenRecorderSettingsFragment);
        // No camcorder profile on this host: a single quality leaves nothing to choose.
        assertTrue(RecordingQualityPreference.qualities.size() < 2);
        // With fewer than two qualities the quality preference is left out of the screen, so
        // looking up its key returns null.
        assertNull(screen.findPreference("pref_key_screen_rec_quality"));

        // Chooses the entry whose index is LANDSCAPE's ordinal; loadOrientation must read back the
        // same enum value.
        choose(screen, "pref_screen_orientation", ScreenOrientation.LANDSCAPE.ordinal());
        assertEquals(ScreenOrientation.LANDSCAPE, ScreenOrientationPreference.loadOrientation(activity));

        // The countdown shows over other apps: its value is kept until the overlay is allowed.
        ShadowSettings.setCanDrawOverlays(false);
        // With overlays refused, choosing 3 starts the overlay permission screen, and the stored
        // duration stays 0.
        choose(screen, "pref_key_countdown_duration", 3);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        assertEquals(0, CountdownDurationPreference.getDurationSeconds(activity));
        ShadowSettings.setCanDrawOverlays(true);
        // Once the permission is granted and RESULT_OK is delivered for that request, the pending
        // 3 is stored.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(3, CountdownDurationPreference.getDurationSeconds(activity));

        CaptureService service = Robolectric.buildService(CaptureService.class,
                CaptureService.newIntent(RuntimeEnvironment.getApplication())).create().get();
        // createRecordingParams and the visibility check are called again after each tap on this
        // same object, so they must read the current settings each time.
        RecordingState recording = new RecordingState(service);
        assertTrue(recording.createRecordingParams(service, null).audioEnabled);
        // The external-audio switch starts on and audio is enabled; one tap turns it off.
        tap(screen, "pref_key_rec_ext_audio");
        assertFalse(recording.createRecordingParams(service, null).audioEnabled);

        assertTrue(recording.isFloatingButtonVisible());
        tap(screen, "pref_hide_floating_button_in_rec");
        assertFalse(recording.isFloatingButtonVisible());

        ShadowLog.clear();
        // With both stop switches at their starting values, a shake and a screen-off log no stop.
        recording.onShake();
        recording.onScreenOff();
        assertEquals(0, stopEvents());
        // Enabling stop-on-shake makes one shake log one stop. Screen-off stays ignored until its
        // own switch is tapped.
        tap(screen, "pref_stop_rec_on_shake");
        recording.onShake();
        assertEquals(1, stopEvents());
        tap(screen, "pref_stop_rec_on_screen_off");
        recording.onScreenOff();
        // The count adds up across the test: one stop from the shake plus one from screen-off
        // gives 2.
        assertEquals(2, stopEvents());
    }

    /** The recordings stopped, as the analytics stand-in logs them. */
    private static long stopEvents() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .filter(log -> log.msg.contains("screen_rec_stop")).count();
    }
}
