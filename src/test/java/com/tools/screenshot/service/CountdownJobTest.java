/*
 * Checks that, with a countdown preference set, a record request first shows a floating countdown
 * and then moves to RecordingState. It also checks that the main screen's button, the notification
 * and the quick-settings tile each cancel the countdown. The tests move through states using the
 * harness's awaitState and pump. They read the shown seconds from the countdown view, which the
 * CountDownState controller holds.
 */
package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.screenrecorder.countdown.CountDownView;
import com.tools.screenshot.screenrecorder.tile.ScreenRecorderTileService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import screenrecorder.state.CountDownState;
import screenrecorder.state.ReadyState;
import screenrecorder.state.RecordingState;

/**
 * J18: with a countdown chosen, a record request counts the seconds down over the screen and then
 * records; the button, the notification and the tile cancel it.
 */
@RunWith(RobolectricTestRunner.class)
public class CountdownJobTest {

    @Before
    public void chooseThreeSeconds() {
        // Overlays must be allowed, or the floating countdown view could not be shown.
        ShadowSettings.setCanDrawOverlays(true);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_countdown_duration", "3").commit();
    }

    @Test(timeout = 60_000)
    public void countsDownThenRecords() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        h.clickNotification(R.id.record_icon);
        h.grantConsent();
        h.awaitState(CountDownState.class);
        CountDownView countDown = ((CountDownState) h.service.controller).countDownView;
        // The countdown starts from the stored three seconds.
        assertTrue(countDown.floatingView.isShowing);
        assertEquals("3", shownSeconds(countDown));
        h.pump();
        // One pump is not enough to end the countdown.
        assertEquals(CountDownState.class, h.service.controller.getClass());
        // Ten further pumps are enough, as asserted next, for the view to drop from 3 to 2.
        for (int i = 0; i < 10; i++) {
            h.pump();
        }
        assertEquals("2", shownSeconds(countDown));

        h.awaitState(RecordingState.class);
        // The countdown view is hidden once recording starts. The following record click stops the
        // recording.
        assertFalse(countDown.floatingView.isShowing);
        h.clickNotification(R.id.record_icon);
        RecordingJobTest.assertRecordedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void buttonNotificationAndTileCancel() throws Exception {
        CaptureHarness h = new CaptureHarness();
        // The main activity is built so its record button (fab) can be clicked during the
        // countdown.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        h.pump();
        h.clickNotification(R.id.record_icon);
        h.grantConsent();
        h.awaitState(CountDownState.class);
        h.pump();
        main.findViewById(R.id.fab).performClick();
        assertCancelled(h);

        // Each new record click goes straight to CountDownState with no consent answer, because
        // the first grant is kept.
        h.clickNotification(R.id.record_icon);
        h.awaitState(CountDownState.class);
        shadowOf(h.service).getLastForegroundNotification().contentIntent.send();
        assertCancelled(h);

        h.clickNotification(R.id.record_icon);
        h.awaitState(CountDownState.class);
        Robolectric.setupService(ScreenRecorderTileService.class).onClick();
        assertCancelled(h);
    }

    private static void assertCancelled(CaptureHarness h) throws Exception {
        // Reads the view while the controller is still CountDownState. After awaitState the
        // controller changes class and this cast would fail.
        CountDownView countDown = ((CountDownState) h.service.controller).countDownView;
        h.awaitState(ReadyState.class);
        assertFalse(countDown.floatingView.isShowing);
        // Fifty further pumps show that the cancelled countdown does not start a recording later.
        for (int i = 0; i < 50; i++) {
            h.pump();
        }
        assertEquals(ReadyState.class, h.service.controller.getClass());
        assertTrue(h.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_Recording_").isEmpty());
    }

    private static String shownSeconds(CountDownView countDown) {
        return ((TextView) countDown.findViewById(R.id.time_text)).getText().toString();
    }
}
