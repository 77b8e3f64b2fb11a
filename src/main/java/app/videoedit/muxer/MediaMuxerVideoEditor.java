/*
 * Copies a time range of an input video into an MP4 without re-encoding. trimVideo checks the
 * range, opens the extractor and the muxer, maps each kept extractor track to a muxer track and
 * starts the muxer; copySamples then seeks and writes samples until the extractor has none left.
 * The finally block in trimVideo releases the extractor, stops the muxer only if it was started,
 * releases it, and closes the output whenever one is set.
 */
package app.videoedit.muxer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.videoedit.InvalidTrimRangeException;
import app.videoedit.TrimRequest;
import app.videoedit.VideoEditor;

import timber.log.Timber;

/**
 * Trims without re-encoding: MediaExtractor reads the input's samples from the key frame at or
 * before the start up to the end, and MediaMuxer writes them, shifted to begin at zero, into an MP4.
 * Audio tracks are left out when the request is muted; tracks that are neither audio nor video are
 * always left out.
 */
public class MediaMuxerVideoEditor implements VideoEditor {

    /**
     * Starting size of the sample buffer; a larger KEY_MAX_INPUT_SIZE from a kept track raises it.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024 * 1024;

    public final Context context;

    public MediaMuxerVideoEditor(Context context) {
        this.context = context;
    }

    @Override
    public void trimVideo(TrimRequest request) throws IOException {
        // The range is checked before anything is opened, so there is nothing to release; start
        // 5000 with end 5000 throws here.
        if (request.startMillis >= request.endMillis) {
            throw new InvalidTrimRangeException();
        }
        // Extractor and muxer times are in microseconds: 1500 ms becomes 1500000 µs.
        long startUs = TimeUnit.MILLISECONDS.toMicros(request.startMillis);
        long endUs = TimeUnit.MILLISECONDS.toMicros(request.endMillis);
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        // Set just after muxer.start returns; stopping a muxer that never started throws
        // IllegalStateException, so the finally block checks this first.
        boolean started = false;
        try {
            extractor.setDataSource(context, request.input.uri, null);
            muxer = request.output.createMuxer(MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // extractor track -> muxer track
            Map<Integer, Integer> tracks = new HashMap<>();
            int bufferSize = DEFAULT_BUFFER_SIZE;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                boolean video = mime != null && mime.startsWith("video/");
                boolean audio = mime != null && mime.startsWith("audio/");
                // Video is always kept and audio only when unmuted; a muted request with video and
                // audio keeps just the video, and a track of any other type is never kept.
                if (!video && !(audio && !request.mute)) {
                    continue;
                }
                // The hint applies to the whole output, so with several rotated video tracks the
                // last one's rotation is the one set.
                if (video && format.containsKey(MediaFormat.KEY_ROTATION)) {
                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    // The buffer must fit the largest sample of any kept track: a track reporting
                    // 2 MiB raises it from 1 MiB to 2 MiB.
                    bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                extractor.selectTrack(i);
                // addTrack must come before start; the index it returns is the one writeSampleData
                // needs for this track.
                tracks.put(i, muxer.addTrack(format));
            }
            // An input whose tracks are all skipped, such as audio only with a muted request,
            // fails here before the muxer starts.
            if (tracks.isEmpty()) {
                throw new IOException("No track to copy in " + request.input);
            }
            muxer.start();
            started = true;
            copySamples(extractor, muxer, tracks, startUs, endUs, bufferSize, request.progressListener);
        } finally {
            extractor.release();
            if (muxer != null) {
                // The inner finally makes release and the output's close run even when stop
                // throws.
                try {
                    if (started) {
                        muxer.stop();
                    }
                } finally {
                    muxer.release();
                    request.output.close();
                }
            } else if (request.output != null) {
                request.output.close();
            }
        }
    }

    /**
     * Walks the extractor's selected tracks sample by sample in its interleaved order and writes
     * each sample earlier than endUs, shifted by baseUs, reporting progress after each write.
     */
    public final void copySamples(MediaExtractor extractor, MediaMuxer muxer, Map<Integer, Integer> tracks,
            long startUs, long endUs, int bufferSize, TrimRequest.ProgressListener listener) {
        // SEEK_TO_PREVIOUS_SYNC lands on a key frame at or before startUs, so the output begins
        // with a frame that decodes alone; frames between it and startUs are kept.
        extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // The first sample after the seek is the key frame the output starts with.
        long baseUs = -1;
        int copied = 0;
        while (true) {
            int track = extractor.getSampleTrackIndex();
            // A negative index means no selected track has samples left, which is also how the
            // loop ends once every kept track has been unselected.
            if (track < 0) {
                break;
            }
            long timeUs = extractor.getSampleTime();
            Integer muxerTrack = tracks.get(track);
            if (muxerTrack != null && timeUs < endUs) {
                if (baseUs < 0) {
                    // With a key frame at 4200000 µs and startUs 5000000, the base is 4200000, so
                    // the output starts at 0 and the requested start plays at 800000 µs.
                    baseUs = Math.min(timeUs, startUs);
                }
                // Samples before the base (audio ahead of the key frame) are left out.
                if (timeUs >= baseUs) {
                    buffer.clear();
                    // A negative size means no sample could be read, so nothing is written or
                    // counted.
                    int size = extractor.readSampleData(buffer, 0);
                    if (size >= 0) {
                        info.offset = 0;
                        info.size = size;
                        info.presentationTimeUs = timeUs - baseUs;
                        // Only the sync flag carries over, mapped to the muxer's key-frame flag.
                        info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                        muxer.writeSampleData(muxerTrack, buffer, info);
                        copied++;
                        if (listener != null) {
                            // For a range of 5000000 to 15000000 µs, a sample at 10000000 reports
                            // 0.5.
                            listener.onProgress(Math.min(1f, (float) (timeUs - startUs) / (endUs - startUs)));
                        }
                    }
                }
            } else if (muxerTrack != null) {
                // This track has reached the end of the range.
                extractor.unselectTrack(track);
            }
            // False means the extractor has no further sample.
            if (!extractor.advance()) {
                break;
            }
        }
        Timber.d("copied %d samples from %d to %d us", copied, startUs, endUs);
    }
}
