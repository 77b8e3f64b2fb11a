/*
 * Robolectric test for the video player, plus two helpers that the other player test reuses. open
 * starts VideoPlayerActivity for a uri and returns the player fragment, which is the primary
 * navigation fragment of the activity's first fragment. prepare stands in for the device decoder:
 * it registers the clip's duration with ShadowMediaPlayer, prepares a real MediaPlayer on the same
 * uri and hands it to the video view's prepared listener. The test plays, pauses and deletes a 75
 * s recording.
 */
package com.tools.screenshot.media.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.tools.screenshot.R;
import com.tools.screenshot.media.slider.StoredMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J12: the player plays the recording, pauses on a click, and deletes it after a confirm. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    /**
     * The extras come from buildArguments, so the intent carries the uri in whatever form the
     * activity reads.
     */
    static VideoPlayerFragment open(StoredMedia media, Uri video) {
        Intent intent = new Intent(media.app, VideoPlayerActivity.class)
                .putExtras(VideoPlayerActivity.buildArguments(video));
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The activity's first fragment hosts navigation, and its primary navigation fragment is
        // the player.
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        return (VideoPlayerFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The device's decoder: opens the video and tells the player it is prepared. */
    static void prepare(StoredMedia media, VideoPlayerFragment player, Uri video, int durationMillis)
            throws Exception {
        // The shadow must know the data source before prepare; the MediaInfo carries the duration
        // in milliseconds and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(media.app, video),
                new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(media.app, video);
        mediaPlayer.prepare();
        // Invokes the listener the video view registered, just as the view would once playback is
        // ready.
        shadowOf(player.getBinding().videoView).getOnPreparedListener().onPrepared(mediaPlayer);
    }

    @Test(timeout = 60_000)
    public void playsPausesAndDeletes() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri video = media.video("SCAR_Recording_1.mp4");

        VideoPlayerFragment player = open(media, video);
        // 75_000 ms is 1 min 15 s, so the duration label reads 01:15 and the seek bar's maximum,
        // counted in seconds, is 75.
        prepare(media, player, video, 75_000);
        assertEquals(video.toString(), shadowOf(player.getBinding().videoView).getVideoURIString());
        assertTrue(player.getBinding().videoView.isPlaying());
        assertEquals("01:15", player.getBinding().videoDuration.getText().toString());
        assertEquals(75, player.getBinding().seekBar.getMax());

        player.getBinding().playPause.performClick();
        assertFalse(player.getBinding().videoView.isPlaying());

        // Deletion needs the confirm dialog; await then waits until the activity is finishing and
        // the file is gone from the store.
        player.getBinding().toolbar.getMenu().performIdentifierAction(R.id.delete_action, 0);
        StoredMedia.confirmDialog();
        assertTrue(StoredMedia.await(() -> player.requireActivity().isFinishing() && !media.exists(video)));
    }
}
