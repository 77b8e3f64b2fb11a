/*
 * Produces a trimmed copy of a video as a new media store entry. createTrimmedVideo inserts a
 * pending entry, trimVideoInternal picks an output for it, checks the range and passes a
 * TrimRequest to the VideoEditor; then the pending status is cleared and the final URI returned.
 * On any failure the pending entry is removed first; an invalid range is rethrown unchanged, other
 * failures are wrapped in RuntimeException.
 */
package app.gallery.di;

import android.content.Context;
import android.net.Uri;

import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.copy.CreateVideoTask;
import app.media.copy.RemoveMediaTask;
import app.media.copy.MediaTaskFactory;
import app.videoedit.FileDescriptorOutput;
import app.videoedit.FilePathOutput;
import app.videoedit.InvalidTrimRangeException;
import app.videoedit.TrimRequest;
import app.videoedit.UriInput;
import app.videoedit.VideoEditor;
import app.videoedit.VideoOutput;
import common.AppUtils;

public class VideoTrimmer {

    public final VideoEditor videoEditor;
    public final Context context;
    public final MediaTaskFactory mediaTaskFactory;
    public final MediaStoreGateway mediaStore;

    public VideoTrimmer(
            VideoEditor videoEditor,
            Context context,
            MediaTaskFactory mediaTaskFactory,
            MediaStoreGateway mediaStore) {
        this.videoEditor = videoEditor;
        this.context = context;
        this.mediaTaskFactory = mediaTaskFactory;
        this.mediaStore = mediaStore;
    }

    /**
     * Used by PendingVideoExceptionSupplier, so the exception is built only when the insert yields
     * nothing.
     */
    public static RuntimeException pendingVideoException(String name) {
        return new RuntimeException("Failed to insert pending video for name=" + name);
    }

    public Uri createTrimmedVideo(
            Uri videoUri, long minMillis, long maxMillis, boolean mute) {
        // Create a pending content URI for the trimmed video.
        String name = "SCAR_Edited_Video_" + System.nanoTime() + ".mp4";
        // The nanosecond timestamp varies the file name per call; if no entry can be inserted,
        // orElseThrow raises the pending-video RuntimeException and there is nothing to remove.
        Uri uri =
                new CreateVideoTask(mediaTaskFactory.mediaStore, name)
                        .get()
                        .orElseThrow(new PendingVideoExceptionSupplier(name));
        try {
            trimVideoInternal(videoUri, minMillis, maxMillis, mute, uri);
            return mediaStore.clearPendingStatusOrThrow(MediaType.VIDEO, uri);
        } catch (InvalidTrimRangeException exp) {
            // Discard the pending output on failure.
            new RemoveMediaTask(mediaTaskFactory.mediaStore, uri).get();
            // Rethrown as is so TrimVideoRepository can map it to the minimum-duration action.
            throw exp;
        } catch (Exception exp) {
            new RemoveMediaTask(mediaTaskFactory.mediaStore, uri).get();
            // Every other failure, including IllegalArgumentException from the URI or start checks
            // and a failed clearPendingStatusOrThrow, is wrapped, so callers see a
            // RuntimeException with the original as cause.
            throw new RuntimeException("mediaMuxerVideoEditor.trimVideo failed!", exp);
        }
    }

    public final void trimVideoInternal(
            Uri videoUri, long minMillis, long maxMillis, boolean mute, Uri uri)
            throws Exception {
        UriInput muxerInput = new UriInput(videoUri);
        VideoOutput muxerOutput;
        // Under scoped storage the output is written through a file descriptor opened for the
        // content URI; otherwise the entry must be a file URI with a non-empty path, or
        // IllegalArgumentException is raised.
        if (AppUtils.usesScopedStorage()) {
            muxerOutput = new FileDescriptorOutput(AppUtils.openFileDescriptor(context, uri));
        } else if ("file".equals(uri.getScheme())) {
            String outputPath = uri.getPath();
            if (outputPath == null || outputPath.isEmpty()) {
                throw new IllegalArgumentException("Path not found for uri=" + uri);
            }
            muxerOutput = new FilePathOutput(outputPath);
        } else {
            throw new IllegalArgumentException("Expected file uri but got=" + uri);
        }
        // A zero-length or reversed range, such as 5000 to 5000, raises InvalidTrimRangeException;
        // a negative start raises a plain IllegalArgumentException. Either closes the output first.
        if (minMillis >= maxMillis) {
            muxerOutput.close();
            throw new InvalidTrimRangeException();
        }
        if (minMillis < 0L) {
            muxerOutput.close();
            throw new IllegalArgumentException("Start of trim cannot be < 0");
        }

        TrimRequest request = new TrimRequest(minMillis, maxMillis, mute, null);
        request.input = muxerInput;
        request.output = muxerOutput;
        videoEditor.trimVideo(request);
    }
}
