/*
 * Robolectric tests for the video player's controls, built on VideoPlayerActivityTest's open and
 * prepare helpers and on StoredMedia. The first test checks that the seek bar works in seconds and
 * that tapping the video toggles fullscreen. The second checks that the toolbar's share action
 * sends the recording as video/mp4 and that its edit action opens the trim screen with the same
 * uri.
 */
package com.tools.screenshot.media.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.slider.StoredMedia;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's controls: seek bar in seconds, immersive tap, share as mp4, edit in the trim screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerRulesTest {

    @Test(timeout = 60_000)
    public void seekBarWorksInSecondsAndTapTogglesImmersive() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri video = media.video("SCAR_Recording_1.mp4");
        VideoPlayerFragment player = VideoPlayerActivityTest.open(media, video);
        VideoPlayerActivityTest.prepare(media, player, video, 75_000);
        VideoPlayerActivity activity = (VideoPlayerActivity) player.requireActivity();
        // The player is fullscreen as soon as the video is prepared.
        assertTrue(activity.isFullscreen());

        // A user change to 30 on the seek bar maps to 30 × 1000 = 30_000 ms, and the position
        // label reads 00:30.
        shadowOf(player.getBinding().seekBar).getOnSeekBarChangeListener()
                .onProgressChanged(player.getBinding().seekBar, 30, true);
        assertEquals(30_000, player.getBinding().videoView.getCurrentPosition());
        assertEquals("00:30", player.getBinding().videoPlayPos.getText().toString());
        // Advancing the main looper by 1.1 s lets any timed progress update run; the bar must
        // still read 30 afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(30, player.getBinding().seekBar.getProgress());

        // Each tap on the click handler flips fullscreen, so two taps return to the starting
        // state.
        player.getBinding().videoViewClickHandler.performClick();
        assertFalse(activity.isFullscreen());
        player.getBinding().videoViewClickHandler.performClick();
        assertTrue(activity.isFullscreen());
    }

    @Test(timeout = 60_000)
    public void sharesAsMp4AndEditsInTheTrimScreen() throws Exception {
        StoredMedia media = new StoredMedia();
        // Installs an app that takes SEND with video/mp4, so the share intent has a receiver.
        media.installOtherApp(Intent.ACTION_SEND, "video/mp4");
        Uri video = media.video("SCAR_Recording_1.mp4");
        VideoPlayerFragment player = VideoPlayerActivityTest.open(media, video);

        player.getBinding().toolbar.getMenu().performIdentifierAction(R.id.share_action, 0);
        Intent share = StoredMedia.nextStarted(player.requireActivity());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(video, share.getParcelableExtra(Intent.EXTRA_STREAM));
        player.getBinding().toolbar.getMenu().performIdentifierAction(R.id.edit_action, 0);
        Intent edit = StoredMedia.nextStarted(player.requireActivity());
        assertEquals(EditVideoActivity.class.getName(), edit.getComponent().getClassName());
        // The extras are matched only by the uri's text, so the test does not depend on the key
        // the trim screen reads.
        assertTrue(edit.getExtras().toString().contains(video.toString()));
    }
}
