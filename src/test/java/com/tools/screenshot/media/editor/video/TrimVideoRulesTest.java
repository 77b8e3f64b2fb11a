/*
 * Checks the trim screen's refusals and its mute and play options. Each test calls
 * startMediaStore, then opens the trimmer on the five-second recording from TrimVideoTest through
 * its statically imported openTrimmer, and drives the fragment through its binding. The checks
 * then look at the toast, the view model, the visibility of the views, and how many rows the video
 * collection holds. ShadowSampleExtractor supplies the samples the trimmer reads. It does so for
 * the uri that openTrimmer registered.
 */
package com.tools.screenshot.media.editor.video;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static com.tools.screenshot.media.editor.video.TrimVideoTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import app.gallery.di.TrimMinDurationFailureAction;

import com.tools.screenshot.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The trim screen's rules: too short a range, an invalid range, a video that can't be read, mute, play. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSampleExtractor.class)
public class TrimVideoRulesTest {

    /**
     * The collection openTrimmer inserts the recording into, so a count of 1 here means that row
     * and nothing more.
     */
    static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Test(timeout = 60_000)
    public void tooShortARangeShowsItsMessageAndLeavesNoEntry() throws Exception {
        startMediaStore();
        TrimVideoFragment trim = openTrimmer(recording());

        // Both pins at the same index give a zero-length range. In this recording an index matches
        // that many seconds, as the muted test's 2 to 4 s expectation shows.
        trim.getBinding().rangeBar.setRangePinsByIndices(2, 2);
        trim.getBinding().trim.performClick();

        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(trim.getString(R.string.select_min_trim_duration_msg), ShadowToast.getTextOfLatestToast());
        // Only the recording's own row is left, so the refused trim left no pending entry behind.
        assertEquals(1, rowsWithPending(VIDEOS));
        // The trim controls stay shown and the progress view stays hidden, so the screen is back
        // where the user can pick again.
        assertEquals(View.VISIBLE, trim.getBinding().trimView.getVisibility());
        assertEquals(View.GONE, trim.getBinding().trimProgressView.getVisibility());
    }

    @Test(timeout = 60_000)
    public void aReversedRangeIsRefusedAndLeavesNoEntry() throws Exception {
        startMediaStore();
        TrimVideoFragment trim = openTrimmer(recording());
        Uri video = ((EditVideoActivity) trim.requireActivity()).getVideoUri();

        // Goes straight to the view model with a start of 3000 ms after an end of 1000 ms. It
        // expects the same shared failure action as the too-short range.
        assertSame(TrimMinDurationFailureAction.instance, trim.viewModel.trimVideo(video, 3000, 1000, false));
        assertEquals(1, rowsWithPending(VIDEOS));
    }

    @Test(timeout = 60_000)
    public void aVideoThatCannotBeReadShowsTheUnknownErrorAndDeletesItsPendingEntry() throws Exception {
        startMediaStore();
        TrimVideoFragment trim = openTrimmer(recording());
        ShadowSampleExtractor.reset(); // the extractor finds no tracks in it

        // The pins are left where the screen put them, so only the unreadable input causes the
        // failure.
        trim.getBinding().trim.performClick();

        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(trim.getString(R.string.unknown_error_message), ShadowToast.getTextOfLatestToast());
        // The row count is back to the recording alone, and the view model no longer tracks a
        // pending uri.
        assertEquals(1, rowsWithPending(VIDEOS));
        assertTrue(trim.viewModel.pendingUris.isEmpty());
    }

    @Test(timeout = 60_000)
    public void aMutedTrimKeepsOnlyTheVideoSamples() throws Exception {
        startMediaStore();
        ShadowSampleExtractor.Media media = recording();
        TrimVideoFragment trim = openTrimmer(media);

        trim.getBinding().rangeBar.setRangePinsByIndices(2, 4);
        // Muting drops the audio, so the expected bytes take only the first track, the video. The
        // 2 s to 4 s range holds its frames at 2.0, 2.5, 3.0 and 3.5 s.
        trim.getBinding().muteVideo.setChecked(true);
        trim.getBinding().trim.performClick();

        // The next started activity is the preview, which opens once the trim has finished.
        assertNotNull(nextStartedActivity());
        Uri edited = rows(VIDEOS, "SCAR_Edited_Video_").get(0);
        assertArrayEquals(samples(media, 2_000_000, 4_000_000, 1), read(edited));
    }

    @Test(timeout = 60_000)
    public void playPlaysTheChosenRangeAndStopsAtItsEnd() throws Exception {
        startMediaStore();
        TrimVideoFragment trim = openTrimmer(recording());

        trim.getBinding().rangeBar.setRangePinsByIndices(1, 3);
        trim.getBinding().playPause.performClick();
        assertTrue(trim.getBinding().videoView.isPlaying());
        // Play starts from the left pin, index 1, which is 1000 ms.
        assertEquals(1000, trim.getBinding().videoView.getCurrentPosition());

        trim.getBinding().videoView.seekTo(3000); // the video has played up to the right pin
        // Advancing the main looper a second gives the screen time to notice that the position
        // reached the right pin and to pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(trim.getBinding().videoView.isPlaying());
    }
}
