/*
 * Drives a screenshot end to end from three triggers (the notification's icon, the quick-settings
 * tile and the floating button), each time granting capture consent and then checking, through the
 * shared assertSavedAndPreviewed, that the preview activity was started and that exactly one saved
 * image holds the colour put on screen. Each test builds its own CaptureHarness after showPicture
 * has filled the screen, so the capture has a known picture to read. The steps run in a fixed
 * order: trigger, consent activity where the test expects one, grant consent, then assert.
 */
package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;


import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.screenshooter.ScreenshotTileService;
import com.tools.screenshot.service.ui.ScreenshotActionReceiverActivity;

import java.io.InputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.service.trigger.listener.FloatingButtonTrigger;
import standin.screen.StandInScreen;

/**
 * J15 (through J13's service and J14's consent): a screenshot from each trigger ends in a
 * SCAR_Screenshot_ JPEG holding what the screen showed, and in the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenshotJobTest {

    /**
     * One colour with three different channel values, so a swapped or dropped channel in the saved
     * JPEG fails one of the three per-channel checks.
     */
    private static final int SHOWN = Color.rgb(200, 30, 60);

    @Before
    public void showPicture() {
        // Every pixel of this 4×4 bitmap holds SHOWN, including the centre pixel the check
        // samples, so the exact size does not matter.
        Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        screen.eraseColor(SHOWN);
        StandInScreen.show(screen);
    }

    @Test(timeout = 60_000)
    public void notificationAction() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        h.clickNotification(R.id.screenshot_icon);
        assertNotNull(h.next(ScreenshotActionReceiverActivity.class));
        h.grantConsent();

        assertSavedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void tile() throws Exception {
        CaptureHarness h = new CaptureHarness();
        // The tile service is built by Robolectric outside the harness; its click must still lead
        // to the consent activity that the harness records.
        Robolectric.setupService(ScreenshotTileService.class).onClick();
        assertNotNull(h.next(ScreenshotActionReceiverActivity.class));
        h.grantConsent();

        assertSavedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void floatingButton() throws Exception {
        // Set before the harness is built, so the service it starts sees overlay drawing allowed.
        ShadowSettings.setCanDrawOverlays(true);
        CaptureHarness h = new CaptureHarness();
        h.pump();
        floatingButton(h).floatingView.view.findViewById(R.id.screenshot_icon).performClick();
        h.grantConsent();

        assertSavedAndPreviewed(h);
    }


    /**
     * Picks the first FloatingButtonTrigger among the service's triggers; get() throws
     * NoSuchElementException if none is registered, which fails the test.
     */
    static FloatingButtonTrigger floatingButton(CaptureHarness h) {
        return h.service.getTriggers().stream().filter(FloatingButtonTrigger.class::isInstance)
                .map(FloatingButtonTrigger.class::cast).findFirst().get();
    }

    static void assertSavedAndPreviewed(CaptureHarness h) throws Exception {
        assertNotNull(h.nextIntent(PreviewMediaActivity.class));
        // Filtered by the SCAR_Screenshot_ prefix; exactly one must match, so a duplicate save
        // fails as surely as a missing one.
        List<Uri> saved = h.media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_Screenshot_");
        assertEquals(1, saved.size());
        try (InputStream in = h.app.getContentResolver().openInputStream(saved.get(0))) {
            Bitmap jpeg = BitmapFactory.decodeStream(in);
            // The centre of the decoded image: (2, 2) if it keeps the 4×4 size.
            int pixel = jpeg.getPixel(jpeg.getWidth() / 2, jpeg.getHeight() / 2);
            // Each channel may differ by up to 8 because JPEG is lossy; a red of 200 passes
            // anywhere from 192 to 208.
            assertEquals(Color.red(SHOWN), Color.red(pixel), 8);
            assertEquals(Color.green(SHOWN), Color.green(pixel), 8);
            assertEquals(Color.blue(SHOWN), Color.blue(pixel), 8);
        }
    }
}
