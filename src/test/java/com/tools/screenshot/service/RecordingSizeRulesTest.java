package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;

import androidx.preference.PreferenceManager;

import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.screenrecorder.quality.RecordingQualityPreference;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import app.recorder.MediaRecorderStrategy;
import app.recorder.ThreadedRecordingStrategy;
import screenrecorder.state.ReadyState;
import screenrecorder.state.RecordingState;

/**
 * The recording's video size: the camcorder profile of the stored quality turned to the stored
 * orientation (or widened to the screen's ratio when smaller than the screen), and the one retry,
 * bounded by the largest recordable camera size, after a failed prepare.
 *
 * <p>The device (320x470 px, portrait) has a back camera with 720p, 480p and low (176x144)
 * profiles. The quality list is computed once, when RecordingQualityPreference loads, and the
 * stored quality only counts when it holds two entries or more. Robolectric resets the profiles
 * after each test but keeps a sandbox's loaded classes, and test classes of the same
 * configuration share one sandbox (a custom shadow does not split it), so another class may load
 * the list first with no profiles. Instrumenting the quality package gives this class a sandbox
 * (class loader) of its own, where {@link #loadQualities()} loads the list with the profiles in
 * place before any of its tests, whatever the order of the tests and classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSizeRulesTest.FailingPrepare.class,
        instrumentedPackages = "com.tools.screenshot.screenrecorder.quality")
public class RecordingSizeRulesTest {

    private static final CamcorderProfile P480 = profile(CamcorderProfile.QUALITY_480P, 720, 480, 2_500_000);

    @BeforeClass
    public static void loadQualities() {
        giveProfiles();
        assertEquals("qualities loaded without the profiles", 3, RecordingQualityPreference.qualities.size());
    }

    @Before
    public void setUp() {
        giveProfiles();
        FailingPrepare.failures = 0;
        FailingPrepare.prepares.set(0);
    }

    @Test(timeout = 60_000)
    public void storedQualityGivesItsProfileSizeTurnedToTheOrientation() throws Exception {
        store(CamcorderProfile.QUALITY_480P, "1");
        CaptureHarness h = RecordingJobTest.startRecording();
        ShadowMediaRecorder landscape = shadowOf(recorder(h));
        assertEquals(720, landscape.getVideoWidth());
        assertEquals(480, landscape.getVideoHeight());
        assertEquals(P480.videoBitRate, landscape.getVideoEncodingBitRate());

        h.clickNotification(R.id.record_icon);
        h.awaitState(ReadyState.class);
        store(CamcorderProfile.QUALITY_480P, "2");
        h.clickNotification(R.id.record_icon);
        h.awaitState(RecordingState.class);
        ShadowMediaRecorder portrait = shadowOf(recorder(h));
        assertEquals(480, portrait.getVideoWidth());
        assertEquals(720, portrait.getVideoHeight());
    }

    @Test(timeout = 60_000)
    public void profileSmallerThanTheScreenKeepsItsShortSideAndTakesTheScreenRatio() throws Exception {
        store(CamcorderProfile.QUALITY_LOW, "2");
        ShadowMediaRecorder recorder = shadowOf(recorder(RecordingJobTest.startRecording()));
        // 144 wide; 144 * 470 / 320 = 211 high, rounded down to a multiple of 16
        assertEquals(144, recorder.getVideoWidth());
        assertEquals(208, recorder.getVideoHeight());
    }

    @Test(timeout = 60_000)
    public void failedPrepareIsRetriedOnceWithinTheLargestRecordableSize() throws Exception {
        FailingPrepare.failures = 1;
        giveRecordableCamera(new Size(640, 480));
        store(CamcorderProfile.QUALITY_480P, "2");
        CaptureHarness h = RecordingJobTest.startRecording();
        MediaRecorderStrategy strategy = strategy(h);

        // 480x720 is taller than 480x640 turned to portrait: the width stays, the height follows 640:480
        assertEquals(2, FailingPrepare.prepares.get());
        assertEquals(480, shadowOf(strategy.mediaRecorder).getVideoWidth());
        assertEquals(640, shadowOf(strategy.mediaRecorder).getVideoHeight());
        Point display = new Point();
        strategy.virtualDisplay.getDisplay().getRealSize(display);
        assertEquals(new Point(480, 640), display);

        h.clickNotification(R.id.record_icon);
        assertNotNull(h.nextIntent(PreviewMediaActivity.class));
        h.awaitState(ReadyState.class);
        assertEquals(1, finishedRecordings(h));
    }

    @Test(timeout = 60_000)
    public void secondFailedPrepareIsARecorderError() throws Exception {
        FailingPrepare.failures = 2;
        giveRecordableCamera(new Size(640, 480));
        store(CamcorderProfile.QUALITY_480P, "2");
        CaptureHarness h = new CaptureHarness();
        h.pump();
        h.clickNotification(R.id.record_icon);
        h.grantConsent();

        assertEquals(h.app.getString(R.string.screen_recording_error_message), h.awaitToast());
        assertEquals(2, FailingPrepare.prepares.get());
        assertEquals(ReadyState.class, h.service.controller.getClass());
    }

    private static void giveProfiles() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_720P,
                profile(CamcorderProfile.QUALITY_720P, 1280, 720, 5_000_000));
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_480P, P480);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                profile(CamcorderProfile.QUALITY_LOW, 176, 144, 200_000));
    }

    private static CamcorderProfile profile(int quality, int width, int height, int bitRate) {
        return ShadowCamcorderProfile.createProfile(0, quality, 2, 2, bitRate, 30, width, height, 3, 64_000, 1, 44_100);
    }

    /** A camera whose largest MediaRecorder output is this size. */
    private static void giveRecordableCamera(Size size) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(size).build());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", characteristics);
    }

    private static void store(int quality, String orientation) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_key_screen_rec_quality", String.valueOf(quality))
                .putString("pref_screen_orientation", orientation).commit();
    }

    /** The SCAR_Recording_ MP4s in the media store that are no longer pending. */
    private static int finishedRecordings(CaptureHarness h) {
        int finished = 0;
        for (Uri uri : h.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_Recording_")) {
            try (Cursor cursor = h.app.getContentResolver().query(MediaStore.setIncludePending(uri),
                    new String[]{MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
                if (cursor.moveToFirst() && cursor.getInt(0) == 0 && "video/mp4".equals(cursor.getString(1))) {
                    finished++;
                }
            }
        }
        return finished;
    }

    private static MediaRecorderStrategy strategy(CaptureHarness h) {
        return (MediaRecorderStrategy) ((ThreadedRecordingStrategy) h.service.getRecorderComponent()).delegate;
    }

    private static MediaRecorder recorder(CaptureHarness h) {
        assertTrue(h.service.controller instanceof RecordingState);
        return strategy(h).mediaRecorder;
    }

    /** The device's encoder, whose prepare() fails the first {@link #failures} times. */
    @Implements(MediaRecorder.class)
    public static class FailingPrepare extends ShadowMediaRecorder {
        static volatile int failures;
        static final AtomicInteger prepares = new AtomicInteger();

        @Implementation
        @Override
        protected void prepare() {
            if (prepares.incrementAndGet() <= failures) {
                // MediaRecorder.prepare() declares the IOException this override may not
                throw FailingPrepare.<RuntimeException>uncheck(new IOException("prepare failed"));
            }
            super.prepare();
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> T uncheck(Throwable t) throws T {
            throw (T) t;
        }
    }
}
