/*
 * Checks the shake and screen-off triggers. Each test first turns on its boolean preference, then
 * builds the harness. The shake-screenshot test reuses ScreenshotJobTest's picture and assertions.
 * The two stop tests reuse RecordingJobTest's startRecording and assertRecordedAndPreviewed. shake
 * feeds synthetic accelerometer events to every listener on the shadow sensor manager and then
 * pumps the harness.
 */
package com.tools.screenshot.service;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * J20 and J16's other stops: a shake takes a screenshot when that setting is on; a shake or the
 * screen going off stops a recording when theirs is.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeAndScreenOffJobTest {

    @Test(timeout = 60_000)
    public void shakeTakesScreenshot() throws Exception {
        // Written before the CaptureHarness is built, so the service finds the setting on when it
        // starts.
        turnOn("pref_screenshot_on_shake");
        // A throwaway instance just to run showPicture, since this class has no @Before of its
        // own.
        new ScreenshotJobTest().showPicture();
        CaptureHarness h = new CaptureHarness();
        h.pump();
        shake(h);
        h.grantConsent();
        ScreenshotJobTest.assertSavedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void shakeStopsRecording() throws Exception {
        turnOn("pref_stop_rec_on_shake");
        CaptureHarness h = RecordingJobTest.startRecording();
        shake(h);
        RecordingJobTest.assertRecordedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void screenOffStopsRecording() throws Exception {
        turnOn("pref_stop_rec_on_screen_off");
        CaptureHarness h = RecordingJobTest.startRecording();
        // Sent through the application context; pump follows so the check runs after the broadcast
        // has been handled.
        h.app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        h.pump();
        RecordingJobTest.assertRecordedAndPreviewed(h);
    }

    /**
     * commit writes synchronously, so the value is in place before any later code reads it.
     */
    private static void turnOn(String key) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(key, true).commit();
    }

    /** Half a second of strong accelerometer readings, as the device reports a shake. */
    static void shake(CaptureHarness h) {
        SensorManager sensors = h.app.getSystemService(SensorManager.class);
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Eleven events (i = 0 to 10) 50 ms apart span 0 to 500 ms, each 20 on all three axes: a
        // magnitude of about 34.6 m/s², far above gravity's 9.8.
        for (int i = 0; i <= 10; i++) {
            SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer)
                    .setTimestamp(i * 50_000_000L).setValues(new float[]{20f, 20f, 20f}).build();
            // Delivered to every listener registered with the shadowed SensorManager.
            shadowOf(sensors).sendSensorEventToListeners(event);
        }
        h.pump();
    }
}
