/*
 * Checks how the capture service behaves at its edges. It covers consent that is refused and
 * consent that is kept, and exit followed by a restart. It also covers cropping a padded image,
 * the recording size set by the orientation preference, and the failures of a screenshot and of a
 * recording. Most tests drive the service through CaptureHarness: pump to run queued work, click
 * notification buttons, answer the consent screen. They then read the controller's state class,
 * the launched intents and the media store rows whose names start with a prefix.
 */
package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.Image;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import androidx.preference.PreferenceManager;

import com.android.providers.media.MediaProvider;
import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.permission.RequestPermissionsActivity;
import com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.recorder.MediaRecorderStrategy;
import app.recorder.ThreadedRecordingStrategy;
import app.screenshot.ScreenshotImageReader;
import app.screenshot.ScreenshotListener;
import screenrecorder.state.ReadyState;
import screenrecorder.state.StoppedState;
import standin.screen.StandInScreen;

/**
 * The rules the capture jobs rest on: the consent kept or refused, the service's stop and restart,
 * the row-padding crop, the recording size from the orientation, and the error paths of a capture
 * and of a recording.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureRulesTest {

    @Test(timeout = 60_000)
    public void refusedConsentStartsNothing() throws Exception {
        CaptureHarness h = new CaptureHarness();
        // The service must be up and its notification posted before a notification button can be
        // clicked.
        h.pump();
        h.clickNotification(R.id.record_icon);
        // Answering RESULT_CANCELED with no data is a refused screen-capture consent.
        RequestPermissionsActivity activity = h.answerConsent(Activity.RESULT_CANCELED, null);
        h.pump();

        assertTrue(activity.isFinishing());
        // A refused consent leaves no projection response stored, so the next request has to ask
        // again.
        assertNull(h.service.projectionResponse);
        assertEquals(ReadyState.class, h.service.controller.getClass());
        // No row named SCAR_Recording_ may reach the video collection when consent was refused.
        assertTrue(h.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_Recording_").isEmpty());
    }

    @Test(timeout = 60_000)
    public void grantedConsentIsKeptForTheNextScreenshot() throws Exception {
        new ScreenshotJobTest().showPicture();
        CaptureHarness h = new CaptureHarness();
        h.pump();
        h.clickNotification(R.id.screenshot_icon);
        h.next(ScreenshotActionReceiverActivity.class);
        h.grantConsent();
        // The first screenshot needs consent; once it is granted, the capture ends in an intent
        // for the preview screen.
        assertNotNull(h.nextIntent(PreviewMediaActivity.class));

        h.clickNotification(R.id.screenshot_icon);
        h.next(ScreenshotActionReceiverActivity.class);
        // The second screenshot is previewed without grantConsent being called, so the first grant
        // was reused.
        assertNotNull(h.nextIntent(PreviewMediaActivity.class));
        // No consent screen is opened for the second screenshot.
        assertNull(h.nextIntent(RequestPermissionsActivity.class));
        // Each of the two screenshots saved one image row.
        assertEquals(2, h.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_Screenshot_").size());
    }

    @Test(timeout = 60_000)
    public void exitStopsTheServiceAndTheNextIntentRestartsIt() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        // The exit button moves the controller to StoppedState and the service calls stopSelf.
        h.clickNotification(R.id.exit_icon);
        assertEquals(StoppedState.class, h.service.controller.getClass());
        assertTrue(shadowOf(h.service).isStoppedBySelf());

        // A toggle intent sent after exit creates the service again in ReadyState. The service
        // then opens the consent screen, because the earlier consent did not survive the stop.
        h.app.startService(CaptureService.newToggleIntent(h.app));
        h.pump();
        assertEquals(ReadyState.class, h.service.controller.getClass());
        assertNotNull(h.next(RequestPermissionsActivity.class));
    }

    @Test
    public void cropStripsTheRowPadding() {
        // The screen is 3 by 2 pixels, matching the width and height that OnePlaneImage reports.
        DisplayMetrics screen = new DisplayMetrics();
        screen.widthPixels = 3;
        screen.heightPixels = 2;
        // rows of 3 white pixels, each followed by 2 pixels of padding (transparent)
        ByteBuffer buffer = ByteBuffer.allocate(5 * 4 * 2);
        // Pixel i is white when i % 5 < 3 and transparent otherwise. So pixels 0–2 and 5–7 are the
        // image, and 3–4 and 8–9 are padding.
        for (int i = 0; i < 10; i++) {
            byte value = (byte) (i % 5 < 3 ? 255 : 0);
            buffer.put(new byte[]{value, value, value, value});
        }
        buffer.rewind();
        List<Bitmap> captured = new ArrayList<>();
        // Captured collects whatever the reader delivers to its listener.
        ScreenshotImageReader reader = new ScreenshotImageReader(new Captured(captured), screen, 1);

        // A row stride of 20 bytes with a pixel stride of 4 gives rows 5 pixels wide. The
        // extracted bitmap is mapped through cropBitmap and the result goes to deliver, which
        // passes it to the listener.
        reader.deliver(reader.extractBitmap(new OnePlaneImage(buffer, 4, 5 * 4)).map(reader::cropBitmap));

        assertEquals(1, captured.size());
        // After the crop the bitmap has the screen's 3 by 2 size, not the padded row width.
        assertEquals(3, captured.get(0).getWidth());
        assertEquals(2, captured.get(0).getHeight());
        // Column 2 is the last white pixel of each row, buffer pixels 2 and 7. Every byte of those
        // pixels is 255, which reads as opaque white.
        assertEquals(Color.WHITE, captured.get(0).getPixel(2, 0));
        assertEquals(Color.WHITE, captured.get(0).getPixel(2, 1));
    }

    @Test(timeout = 60_000)
    public void recordingSizeFollowsTheChosenOrientation() throws Exception {
        // Orientation "1" makes the recording landscape: the long screen side becomes the width
        // and the short side the height.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_screen_orientation", "1").commit();
        CaptureHarness h = RecordingJobTest.startRecording();
        DisplayMetrics screen = h.app.getResources().getDisplayMetrics();
        // Reaches the MediaRecorder through the threaded strategy's delegate. The casts throw if
        // the service uses another recorder component.
        MediaRecorder recorder = ((MediaRecorderStrategy) ((ThreadedRecordingStrategy) h.service.getRecorderComponent()).delegate).mediaRecorder;

        assertEquals(Math.max(screen.widthPixels, screen.heightPixels), shadowOf(recorder).getVideoWidth());
        assertEquals(Math.min(screen.widthPixels, screen.heightPixels), shadowOf(recorder).getVideoHeight());
    }

    @Test(timeout = 60_000)
    public void failedCaptureShowsTheErrorAndSavesNothing() throws Exception {
        // the screen gives frames too small for the display
        StandInScreen.setContent((width, height) -> Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        try {
            CaptureHarness h = new CaptureHarness();
            h.pump();
            h.clickNotification(R.id.screenshot_icon);
            h.next(ScreenshotActionReceiverActivity.class);
            h.grantConsent();
            assertEquals(h.app.getString(R.string.screenshot_error_message), h.awaitToast());
            assertTrue(h.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_Screenshot_").isEmpty());
            assertNull(h.nextIntent(PreviewMediaActivity.class));
        } finally {
            // The screen content is set through a static method, so it is cleared here even when
            // an assertion fails. Otherwise it would reach later tests.
            StandInScreen.setContent(null);
        }
    }

    @Test(timeout = 60_000)
    public void recorderErrorShowsTheErrorAndReturnsToReady() throws Exception {
        CaptureHarness h = new CaptureHarness();
        // Registers NoRoomForVideos under the "media" authority, so this test's media inserts go
        // through it.
        Robolectric.setupContentProvider(NoRoomForVideos.class, "media");
        h.pump();
        h.clickNotification(R.id.record_icon);
        h.grantConsent();

        // The failed insert surfaces as the recording error toast, and the controller returns to
        // ReadyState instead of staying in a recording state.
        assertEquals(h.app.getString(R.string.screen_recording_error_message), h.awaitToast());
        assertEquals(ReadyState.class, h.service.controller.getClass());
        // The record shortcut is published again after the failed recording.
        assertTrue(RecordingJobTest.publishedRecordShortcut().isPresent());
        assertNull(h.nextIntent(PreviewMediaActivity.class));
    }

    /** A media store that has no room for a new video. */
    public static class NoRoomForVideos extends MediaProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts whose URI path contains "video" return null, so creating a recording's row
            // fails. All other inserts go to the media store as usual.
            return uri.getPath().contains("video") ? null : super.insert(uri, values);
        }
    }

    private static final class Captured implements ScreenshotListener {
        final List<Bitmap> bitmaps;

        Captured(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public void onCaptureStarted() {
        }

        @Override
        public void onCaptured(Bitmap bitmap) {
            // Stores a copy in ARGB_8888 so the assertions read a bitmap of their own, not the
            // object that was delivered.
            bitmaps.add(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }

        @Override
        public void onCaptureFailed(Throwable throwable) {
        }
    }

    /** An RGBA_8888 image as an image reader gives it: one plane whose rows carry padding. */
    private static final class OnePlaneImage extends Image {
        /**
         * A single plane built from the given buffer and strides; getPlanes returns it in a new
         * array on each call.
         */
        final Plane plane;

        OnePlaneImage(ByteBuffer buffer, int pixelStride, int rowStride) {
            plane = new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            // Format code 1 stands for the RGBA_8888 layout named in the class comment.
            return 1;
        }

        @Override
        public int getWidth() {
            // Width 3 and height 2 match the DisplayMetrics in cropStripsTheRowPadding. The
            // padding lies only in the row stride.
            return 3;
        }

        @Override
        public int getHeight() {
            return 2;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return new Plane[]{plane};
        }

        @Override
        public void close() {
        }
    }
}
