/*
 * Runs the main trim path, from the player's edit action to a new edited entry, and holds the
 * fixtures that TrimVideoRulesTest imports. The recording fixture builds a five-second media of
 * video and audio samples. openTrimmer stores a file for it, registers that media with the
 * extractor shadow under the new uri, and walks the app to the trim fragment. It then hands the
 * video view a prepared player. The samples fixture rebuilds, from the same media, the bytes a
 * correct trim should contain, to be compared with what read returns for the output. Callers start
 * the media store before openTrimmer.
 */
package com.tools.screenshot.media.editor.video;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.tools.screenshot.R;
import com.tools.screenshot.media.player.VideoPlayerActivity;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.media.preview.PreviewMediaInput;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** J32: the player's edit action, a chosen range, trim: a new SCAR_Edited_Video_ entry with that range's samples. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSampleExtractor.class)
public class TrimVideoTest {

    /**
     * The recording's length, used in microseconds, times 1000, for the sample loop and in
     * milliseconds as the player's duration.
     */
    static final int DURATION_MILLIS = 5000;

    @Test(timeout = 120_000)
    public void trimOfAChosenRangeGivesANewVideoWithJustItsSamplesAndOpensThePreview() throws Exception {
        startMediaStore();
        ShadowSampleExtractor.Media media = recording();
        TrimVideoFragment trim = openTrimmer(media);

        // Pins 1 and 3 select the range from 1 s up to 3 s.
        trim.getBinding().rangeBar.setRangePinsByIndices(1, 3);
        trim.getBinding().trim.performClick();

        Intent preview = nextStartedActivity();
        List<Uri> edited = rows(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_Edited_Video_");
        // Exactly one edited entry exists, so the trim wrote a single output.
        assertEquals(1, edited.size());
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        // The preview's media extra is a Parceler-wrapped input whose uri must be the new entry.
        assertEquals(edited.get(0), ((PreviewMediaInput) Parcels.unwrap(preview.getParcelableExtra("media"))).getUri());
        // Both tracks are expected over 1 to 3 s. That is 4 video frames at 1.0, 1.5, 2.0 and 2.5
        // s and 8 audio samples at every 250 ms, 12 samples in all.
        assertArrayEquals(samples(media, 1_000_000, 3_000_000, 2), read(edited.get(0)));
    }

    /** A 5 s recording: video frames every 500 ms with a key frame each second, audio every 250 ms. */
    static ShadowSampleExtractor.Media recording() {
        ShadowSampleExtractor.Media media = new ShadowSampleExtractor.Media();
        // The video track is added first, because samples with one track reads only the first
        // track, and the muted test relies on that being video.
        int video = media.addTrack(MediaFormat.createVideoFormat("video/avc", 320, 240));
        int audio = media.addTrack(MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1));
        // t runs 0, 250000, and so on up to 4750000, which is 20 steps.
        for (long t = 0; t < DURATION_MILLIS * 1000L; t += 250_000) {
            // Every second step is a video frame, 10 in all, and every fourth step, 5 in all, is
            // marked a key frame.
            if (t % 500_000 == 0) {
                media.addSample(video, t, t % 1_000_000 == 0);
            }
            // All 20 audio samples are marked as sync samples.
            media.addSample(audio, t, true);
        }
        return media;
    }

    /** The bytes of the samples of the first `tracks` tracks from startUs to before endUs, in time order. */
    static byte[] samples(ShadowSampleExtractor.Media media, long startUs, long endUs, int tracks) throws Exception {
        List<ShadowSampleExtractor.Sample> all = new ArrayList<>();
        for (int track = 0; track < tracks; track++) {
            for (ShadowSampleExtractor.Sample sample : media.samples.get(track)) {
                // The start is inclusive and the end exclusive, so a sample exactly at endUs
                // belongs to the next range.
                if (sample.timeUs >= startUs && sample.timeUs < endUs) {
                    all.add(sample);
                }
            }
        }
        // Ordering by time and then by track puts the video sample before the audio sample at a
        // shared time such as 1000000. The bytes are then joined in that order.
        all.sort(Comparator.<ShadowSampleExtractor.Sample>comparingLong(s -> s.timeUs).thenComparingInt(s -> s.track));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (ShadowSampleExtractor.Sample sample : all) {
            bytes.write(sample.data);
        }
        return bytes.toByteArray();
    }

    /**
     * Stores the recording, opens it in the player, taps its edit action and opens the trim screen; the
     * video view then reports the video prepared, as the device's player would.
     */
    static TrimVideoFragment openTrimmer(ShadowSampleExtractor.Media media) throws Exception {
        // The row's file is 2048 zero bytes. The trimmer's samples come from the media registered
        // for this uri on the next line.
        Uri video = insertMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_recording.mp4", "video/mp4",
                new byte[2048]);
        ShadowSampleExtractor.register(video, media);
        Intent play = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtras(VideoPlayerActivity.buildArguments(video));
        FragmentActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        waitUntil(() -> true);
        ((MaterialToolbar) player.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.edit_action, 0);

        // Launches the editor from the intent the edit action started.
        FragmentActivity editor = (FragmentActivity) launch(nextStartedActivity());
        Fragment host = editor.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The trim screen is the first child of the editor's navigation host.
        TrimVideoFragment trim = (TrimVideoFragment) host.getChildFragmentManager().getFragments().get(0);

        DataSource source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), video);
        // The shadow player needs media info for this data source before prepare. It gets a 5000
        // ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(DURATION_MILLIS, 0));
        MediaPlayer prepared = new MediaPlayer();
        prepared.setDataSource(RuntimeEnvironment.getApplication(), video);
        prepared.prepare();
        // The fragment then holds a prepared player that reports the recording's length.
        shadowOf(trim.getBinding().videoView).getOnPreparedListener().onPrepared(prepared);
        return trim;
    }
}
