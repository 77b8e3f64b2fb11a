/*
 * Tests describe a video as a Media and register it under a Uri; setDataSource looks that Media up
 * and gives each of its tracks a read position. selectTrack, seekTo and advance then move those
 * positions, and every per-sample query goes through current(), so they all answer about the same
 * sample. setDataSource must come first, since media and positions stay null until it runs. The
 * registry is static and is emptied by reset between tests.
 */
package com.tools.screenshot.media.editor.video;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test shadow of MediaExtractor: what the device's extractor reads out of an MP4, here registered per
 * Uri as tracks of timed samples (Robolectric's own shadow has no sample times, flags or seekTo).
 * Each selected track keeps its own position; the next sample is the earliest among them.
 */
@Implements(MediaExtractor.class)
public class ShadowSampleExtractor {

    /** One sample: its track, time, whether it is a key frame, and its bytes. */
    public static final class Sample {
        public final int track;
        public final long timeUs;
        public final boolean sync;
        public final byte[] data;

        public Sample(int track, long timeUs, boolean sync, byte[] data) {
            this.track = track;
            this.timeUs = timeUs;
            this.sync = sync;
            this.data = data;
        }
    }

    /** The tracks (formats) and samples, in time order per track, of a video. */
    public static final class Media {
        public final List<MediaFormat> formats = new ArrayList<>();
        public final List<List<Sample>> samples = new ArrayList<>();

        public int addTrack(MediaFormat format) {
            formats.add(format);
            samples.add(new ArrayList<>());
            // The returned index is the track number that addSample and the extractor use; formats
            // and samples grow together, so index i in both lists is the same track.
            return formats.size() - 1;
        }

        public Sample addSample(int track, long timeUs, boolean sync) {
            // The bytes are the text track:timeUs, so a test can tell which sample reached the
            // output, e.g. track 1 at 33000 us gives 1:33000.
            Sample sample = new Sample(track, timeUs, sync, (track + ":" + timeUs).getBytes());
            samples.get(track).add(sample);
            return sample;
        }
    }

    private static final Map<Uri, Media> MEDIA = new HashMap<>();

    public static void register(Uri uri, Media media) {
        MEDIA.put(uri, media);
    }

    @Resetter
    public static void reset() {
        MEDIA.clear();
    }

    private Media media;
    private final Set<Integer> selected = new HashSet<>();
    private int[] positions;

    @Implementation
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws java.io.IOException {
        media = MEDIA.get(uri);
        if (media == null) {
            throw new java.io.IOException("Failed to instantiate extractor for " + uri);
        }
        // Positions start at 0, so a selected track reads from its first sample even without a
        // seek.
        positions = new int[media.formats.size()];
    }

    @Implementation
    protected int getTrackCount() {
        return media.formats.size();
    }

    @Implementation
    protected MediaFormat getTrackFormat(int index) {
        return media.formats.get(index);
    }

    @Implementation
    protected void selectTrack(int index) {
        selected.add(index);
    }

    @Implementation
    protected void unselectTrack(int index) {
        // Set has only remove(Object), so the int is boxed and removes that track number, not an
        // element at a position.
        selected.remove(index);
    }

    /** Each selected track goes to its last key frame at or before timeUs (the app asks for SEEK_TO_PREVIOUS_SYNC). */
    @Implementation
    protected void seekTo(long timeUs, int mode) {
        for (int track : selected) {
            List<Sample> samples = media.samples.get(track);
            // Starting at 0 means a track with no key frame at or before timeUs begins at its
            // first sample. With key frames at 0, 1000000 and 2000000, seekTo(1500000) stops on
            // the one at 1000000. The mode argument is not read, and unselected tracks keep their
            // positions.
            int position = 0;
            for (int i = 0; i < samples.size(); i++) {
                if (samples.get(i).sync && samples.get(i).timeUs <= timeUs) {
                    position = i;
                }
            }
            positions[track] = position;
        }
    }

    private Sample current() {
        Sample next = null;
        for (int track : selected) {
            List<Sample> samples = media.samples.get(track);
            if (positions[track] < samples.size()) {
                Sample sample = samples.get(positions[track]);
                // The strict comparison lets the track met first in the set's iteration win when
                // two samples have the same time.
                if (next == null || sample.timeUs < next.timeUs) {
                    next = sample;
                }
            }
        }
        // Null when nothing is selected or every selected track has run past its last sample.
        return next;
    }

    @Implementation
    protected boolean advance() {
        Sample sample = current();
        if (sample == null) {
            return false;
        }
        // Only the current sample's track moves on; the result tells whether any selected track
        // still has a sample.
        positions[sample.track]++;
        return current() != null;
    }

    @Implementation
    protected int getSampleTrackIndex() {
        Sample sample = current();
        // -1 once the samples are exhausted, as the platform extractor reports the end.
        return sample == null ? -1 : sample.track;
    }

    @Implementation
    protected long getSampleTime() {
        Sample sample = current();
        return sample == null ? -1 : sample.timeUs;
    }

    @Implementation
    protected int getSampleFlags() {
        Sample sample = current();
        return sample != null && sample.sync ? MediaExtractor.SAMPLE_FLAG_SYNC : 0;
    }

    @Implementation
    protected int readSampleData(ByteBuffer buffer, int offset) {
        Sample sample = current();
        if (sample == null) {
            return -1;
        }
        buffer.position(offset);
        buffer.put(sample.data);
        // Position goes back to offset and the limit is set to the sample's end, so the buffer
        // holds exactly this sample's bytes for the caller.
        buffer.position(offset);
        buffer.limit(offset + sample.data.length);
        return sample.data.length;
    }

    @Implementation
    protected void release() {
    }
}
