/*
 * Checks that each entry point starts a recording and that the same entry point stops it: the main
 * screen's button, the notification, the floating button and the published record shortcut. Each
 * stopped recording must end as one finished MP4 row and a preview intent. The static helpers are
 * shared with the other recording tests: startRecording reaches RecordingState from the
 * notification, publishedRecordShortcut looks up the dynamic shortcut, and
 * assertRecordedAndPreviewed checks the outcome.
 */
package com.tools.screenshot.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.shortcuts.RecordShortcutIntentReceiverActivity;

import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import screenrecorder.state.ReadyState;
import screenrecorder.state.RecordingState;

/**
 * J16 (with J21's recorder tile and J22's record shortcut): a recording started from each entry
 * point ends, when stopped, in a SCAR_Recording_ MP4 in the media store and in the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobTest {

    @Test(timeout = 60_000)
    public void mainScreenRecordButton() throws Exception {
        CaptureHarness h = new CaptureHarness();
        // The main activity is built so its record button (fab) can be clicked.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        h.pump();
        // The first click asks for consent. After the grant the service reaches RecordingState,
        // and the second click stops the recording.
        main.findViewById(R.id.fab).performClick();
        h.pump();
        h.grantConsent();
        h.awaitState(RecordingState.class);

        main.findViewById(R.id.fab).performClick();
        h.pump();
        assertRecordedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void notificationRecordButton() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        h.clickNotification(R.id.record_icon);
        h.grantConsent();
        h.awaitState(RecordingState.class);

        h.clickNotification(R.id.record_icon);
        assertRecordedAndPreviewed(h);
    }

    @Test(timeout = 60_000)
    public void floatingButton() throws Exception {
        // Overlays must be allowed, or the floating button would not exist.
        ShadowSettings.setCanDrawOverlays(true);
        CaptureHarness h = new CaptureHarness();
        h.pump();
        ScreenshotJobTest.floatingButton(h).floatingView.view.findViewById(R.id.record_icon).performClick();
        h.pump();
        h.grantConsent();
        h.awaitState(RecordingState.class);

        ScreenshotJobTest.floatingButton(h).floatingView.view.findViewById(R.id.record_icon).performClick();
        h.pump();
        assertRecordedAndPreviewed(h);
    }


    /** J22: the published record shortcut starts a recording; it is withdrawn meanwhile. */
    @Test(timeout = 60_000)
    public void recordShortcut() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        // Throws if the record shortcut is not published before the first recording.
        Intent shortcut = publishedRecordShortcut().get().getIntent();
        Robolectric.buildActivity(RecordShortcutIntentReceiverActivity.class, shortcut).setup();
        h.pump();
        h.grantConsent();
        h.awaitState(RecordingState.class);
        // The shortcut is withdrawn while a recording runs.
        assertFalse(publishedRecordShortcut().isPresent());

        // Sending the same shortcut intent again stops the recording, and the shortcut is
        // published again afterwards.
        Robolectric.buildActivity(RecordShortcutIntentReceiverActivity.class, shortcut).setup();
        h.pump();
        assertRecordedAndPreviewed(h);
        assertTrue(publishedRecordShortcut().isPresent());
    }



    /**
     * Starts from a fresh harness, clicks the notification's record button and grants consent. It
     * returns only once the controller is RecordingState.
     */
    static CaptureHarness startRecording() throws Exception {
        CaptureHarness h = new CaptureHarness();
        h.pump();
        h.clickNotification(R.id.record_icon);
        h.grantConsent();
        h.awaitState(RecordingState.class);
        return h;
    }

    static Optional<ShortcutInfoCompat> publishedRecordShortcut() {
        // Returns the dynamic shortcut with id "record_shortcut_id", or empty if none is
        // published.
        return ShortcutManagerCompat.getDynamicShortcuts(RuntimeEnvironment.getApplication()).stream()
                .filter(s -> "record_shortcut_id".equals(s.getId())).findFirst();
    }

    static void assertRecordedAndPreviewed(CaptureHarness h) throws Exception {
        // The preview intent is checked before the wait for ReadyState.
        Intent preview = h.nextIntent(PreviewMediaActivity.class);
        assertNotNull(preview);
        h.awaitState(ReadyState.class);
        List<Uri> saved = h.media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_Recording_");
        // Exactly one SCAR_Recording_ row must exist. Any leftover from an earlier recording in
        // the same harness would fail this check.
        assertEquals(1, saved.size());
        // setIncludePending lets the query see the row even if it is still pending, so a pending
        // row fails on IS_PENDING instead of being silently left out.
        try (Cursor cursor = h.app.getContentResolver().query(MediaStore.setIncludePending(saved.get(0)),
                new String[]{MediaStore.MediaColumns.IS_PENDING, MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // IS_PENDING 0 means the row was completed, and the MIME type must be MP4.
            assertEquals(0, cursor.getInt(0));
            assertEquals("video/mp4", cursor.getString(1));
        }
    }
}
