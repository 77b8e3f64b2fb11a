/*
 * Records the screen into an MP4 media store entry by drawing a MediaProjection virtual display
 * onto the input surface of a MediaRecorder. startRecorder calls startCapture, which picks a video
 * size from the saved orientation and the optional CamcorderProfile and has prepareRecorder build
 * the recorder and open the entry; if prepare fails, it retries once with a size capped to the
 * device maximum. The fields hold the live surface, display, descriptor, entry uri and recorder.
 * releaseRecorder stops recording and finalizes the entry, onDone frees everything, and onError
 * also deletes the entry.
 */
package app.recorder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Surface;

import com.example.library.android.screenrecorder.ScreenOrientation;
import com.zaltaza.library.android.screenrecorder.ScreenOrientationPreference;
import com.google.common.base.Stopwatch;
import com.google.common.io.Closeables;

import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.copy.CreateVideoTask;
import app.media.copy.MediaTaskFactory;
import app.util.AppHelpers;

import java.util.Optional;

import java.io.IOException;

import timber.log.Timber;

public class MediaRecorderStrategy extends ScreenRecorder {

    public Surface surface;
    public VirtualDisplay virtualDisplay;

    public final MediaTaskFactory mediaTaskFactory;
    /**
     * Open descriptor for outputUri that the recorder writes into; releaseRecorder and onDone
     * close it, and startCapture closes it before its retry.
     */
    public ParcelFileDescriptor fileDescriptorHolder;
    /**
     * Created by prepareRecorder; releaseRecorder swaps in the uri returned by
     * clearPendingStatusOrThrow, and onDone sets it to null.
     */
    public Uri outputUri;
    public final MediaStoreGateway mediaFileStore;
    public MediaRecorder mediaRecorder;

    public MediaRecorderStrategy(RecordingNotifier recordingNotifier, MediaTaskFactory mediaTaskFactory, MediaStoreGateway mediaFileStore) {
        super(recordingNotifier);
        this.mediaTaskFactory = mediaTaskFactory;
        this.mediaFileStore = mediaFileStore;
    }

    /**
     * The virtual display is released before the projection stops and before the surface it draws
     * into. The recorder is released last. Each field is nulled, so a second call skips it.
     */
    @Override
    public void onDone() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }

        output.mediaProjection.stop();

        if (surface != null) {
            surface.release();
            surface = null;
        }

        // An IOException while closing is only logged, so the remaining cleanup still runs.
        Optional.ofNullable(fileDescriptorHolder).ifPresent(d -> {
            try {
                d.close();
            } catch (IOException e) {
                Timber.e(e);
            }
            fileDescriptorHolder = null;
        });

        outputUri = null;

        getRecorder().ifPresent(r -> {
            r.release();
            mediaRecorder = null;
        });
    }

    /**
     * MediaRecorder.resume exists only from API level 24 (N), the same level canPause checks.
     */
    @SuppressLint("NewApi")
    @Override
    public void resumeRecorder() {
        getRecorder()
                .ifPresent(recorder -> {

                    recorder.resume();
                });
    }


    @Override
    public void startRecorder() {
        Timber.d("starting screen recording");

        try {
            startCapture();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Stops the recorder without releasing it, then closes the descriptor and clears the entry's
     * pending status; onDone releases the recorder object later.
     */
    @Override
    public void releaseRecorder() {
        getRecorder().ifPresent(recorder -> recorder.stop());

        Optional.ofNullable(fileDescriptorHolder).ifPresent(d -> {
            try {
                d.close();
            } catch (IOException e) {
                Timber.e(e);
            }
            fileDescriptorHolder = null;
        });

        // Runs only after stop and the descriptor close; outputUri is replaced by the uri that
        // clearPendingStatusOrThrow returns.
        Optional.ofNullable(outputUri)
                .ifPresent(u ->
                        outputUri = mediaFileStore.clearPendingStatusOrThrow(MediaType.VIDEO, u)
                );
    }

    public final Optional<MediaRecorder> getRecorder() {
        return Optional.ofNullable(mediaRecorder);
    }

    /**
     * Builds a new MediaRecorder for conf, creates a video entry named output.name plus ".mp4",
     * and prepares the recorder to write into it. The recorder, uri and descriptor are left in the
     * fields. A failed prepare throws IOException; a failed insert throws RuntimeException.
     */
    public final MediaRecorder prepareRecorder(ScreenRecorderConfig conf) throws IOException {

        // free previously prepared media recorder
        if (mediaRecorder != null) {
            // reset then release frees a recorder left from an earlier attempt, such as the failed
            // first prepare in startCapture.
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
        }

        mediaRecorder = new MediaRecorder();

        Context context = output.context;
        // Without RECORD_AUDIO or with output.audioEnabled false, no audio source or audio
        // settings are set, and the file has video only.
        boolean canRecordAudio = AppHelpers.isPermissionGranted(context, Manifest.permission.RECORD_AUDIO)
                && output.audioEnabled;

        if (canRecordAudio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }

        // MediaRecorder needs its sources set before setOutputFormat, and the format set before
        // the encoders, size, rate and bit rates below.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(conf.videoEncoder);

        mediaRecorder.setVideoSize(
                conf.videoSize.getWidth(),
                conf.videoSize.getHeight()
        );

        mediaRecorder.setVideoFrameRate(conf.videoFramesPerSecond);
        mediaRecorder.setVideoEncodingBitRate(conf.videoBitRate);

        if (canRecordAudio) {
            mediaRecorder.setAudioEncoder(conf.audioEncoder);
            mediaRecorder.setAudioChannels(conf.audioTracksCount);
            mediaRecorder.setAudioEncodingBitRate(conf.audioBitRate);
            mediaRecorder.setAudioSamplingRate(conf.audioSamplingRate);
        }

        Stopwatch sw = Stopwatch.createStarted();

        String fileName = output.name + ".mp4";

        // An empty result from CreateVideoTask becomes a RuntimeException naming the file, which
        // startCapture does not catch.
        outputUri = new CreateVideoTask(mediaTaskFactory.mediaStore, fileName)
                .get().orElseThrow(() -> new RuntimeException("Failed to insert media=" + fileName));

        fileDescriptorHolder = AppHelpers.openFileDescriptor(output.context, outputUri);

        Timber.i("Creating recoding file descriptor took %s", sw);

        mediaRecorder.setOutputFile(fileDescriptorHolder.getFileDescriptor());
        mediaRecorder.prepare();
        return mediaRecorder;
    }

    /**
     * Chooses the video size, prepares the recorder (retrying once with a capped size if a maximum
     * is known), then points a virtual display at the recorder's surface and starts recording.
     */
    public final void startCapture() throws IOException {
        DisplayMetrics metrics = AppHelpers.getDisplayMetrics(output.context);

        boolean landscape = output.context.getResources()
                .getConfiguration()
                .orientation == Configuration.ORIENTATION_LANDSCAPE;

        ScreenOrientation config =
                ScreenOrientationPreference.loadOrientation(output.context);

        // The saved ScreenOrientation setting, applied to the current configuration, gives both
        // the orientation and the preferred size from the display metrics.
        boolean orientationLandscape = config.isLandscape(landscape);
        Size preferredSize = config.getSize(landscape, metrics);

        ScreenRecorderConfig recorderConfig = new ScreenRecorderConfig();
        if (output.profile != null) {
            CamcorderProfile cp = output.profile;
            recorderConfig.videoEncoder = cp.videoCodec;
            recorderConfig.videoBitRate = cp.videoBitRate;
            recorderConfig.videoFramesPerSecond = cp.videoFrameRate;

            recorderConfig.audioEncoder = cp.audioCodec;
            recorderConfig.audioTracksCount = cp.audioChannels;
            recorderConfig.audioBitRate = cp.audioBitRate;
            recorderConfig.audioSamplingRate = cp.audioSampleRate;

            // match candidate size with the one supported by the camcorder profile
            Size cpSize = new android.util.Size(cp.videoFrameWidth, cp.videoFrameHeight);
            // For portrait, the profile's frame width and height are swapped before they are
            // compared with preferredSize.
            int profileWidth = orientationLandscape ? cpSize.getWidth() : cpSize.getHeight();
            int profileHeight = orientationLandscape ? cpSize.getHeight() : cpSize.getWidth();

            // If the profile is smaller on either side, one side is kept and the other is rescaled
            // to the preferred ratio. Landscape, profile 1280x720, preferred 2400x1080: width =
            // 720*2400/1080 = 1600, giving 1600x720. Portrait, profile 720x1280, preferred
            // 1080x2400: height = 1600, giving 720x1600.
            if (profileWidth < preferredSize.getWidth() || profileHeight < preferredSize.getHeight()) {
                if (orientationLandscape) {
                    profileWidth = profileHeight * preferredSize.getWidth() / preferredSize.getHeight();
                } else {
                    profileHeight = profileWidth * preferredSize.getHeight() / preferredSize.getWidth();
                }
            }

            // Both sides go through AppHelpers.toSupportedSize before the size is used or logged.
            Size adjustedSize = new Size(
                    AppHelpers.toSupportedSize(profileWidth),
                    AppHelpers.toSupportedSize(profileHeight)
            );

            Timber.i("landscape=%b preferredSize=(%s) optimalSize=(%s) newSize=(%s)",
                    orientationLandscape, cpSize, preferredSize, adjustedSize);

            recorderConfig.videoSize = adjustedSize;
        } else {
            // Without a profile, the preferred size is used as is, and the other settings keep the
            // values of a new ScreenRecorderConfig.
            recorderConfig.videoSize = preferredSize;
        }

        Timber.i("config=%s", recorderConfig);

        try {
            mediaRecorder = prepareRecorder(recorderConfig);

        } catch (IOException e) {
            Timber.w(e, "Prepare failed for config=%s model=%s manufacturer=%s",
                    recorderConfig, Build.MODEL, Build.MANUFACTURER);

            Context context = output.context;

            boolean fallbackPerformed = false;
            // Unless isPresent() is true for the max recordable size, the first IOException is rethrown
            // unchanged.
            if (AppHelpers.getMaxRecordableSize(context, MediaRecorder.class).isPresent()) {
                fallbackPerformed = true;
                Size initialSize = recorderConfig.videoSize;
                // Here initialSize is the same object as recorderConfig.videoSize, so this is
                // simply width > height.
                boolean potentialLandscape = initialSize.getWidth() > recorderConfig.videoSize.getHeight();
                int w = initialSize.getWidth();
                int h = initialSize.getHeight();

                // compare with max size this device can handle
                com.google.common.base.Optional<Size> recordableSize = AppHelpers.getMaxRecordableSize(context, MediaRecorder.class);

                if (recordableSize.isPresent()) {
                    int maxRecordableWidth = potentialLandscape ? recordableSize.get().getWidth() : recordableSize.get().getHeight();
                    int maxRecordableHeight = potentialLandscape ? recordableSize.get().getHeight() : recordableSize.get().getWidth();
                    // Only a size above the device maximum shrinks: the height (landscape) or
                    // width (portrait) is kept, and the other side takes the maximum's ratio.
                    // Landscape 1600x720 against 1280x720: 1600 > 1280, so w = 720*1280/720 =
                    // 1280. A size that already fits is retried unchanged.
                    if (initialSize.getHeight() > maxRecordableHeight || initialSize.getWidth() > maxRecordableWidth) {
                        if (potentialLandscape) {
                            h = initialSize.getHeight();
                            w = h * maxRecordableWidth / maxRecordableHeight;
                        } else {
                            w = initialSize.getWidth();
                            h = w * maxRecordableHeight / maxRecordableWidth;
                        }
                    }
                }

                Size result = new Size(
                        AppHelpers.toSupportedSize(w),
                        AppHelpers.toSupportedSize(h)
                );

                Timber.i("preferredSize=(%s) landscape=%b maxRecordableSizeInLandscape=%s result=(%s)",
                        initialSize, potentialLandscape, recordableSize, result);
                recorderConfig.videoSize = result;
            }

            // try again if we can
            if (!fallbackPerformed) {
                throw e;
            }

            // The failed attempt's descriptor and pending entry are dropped before the retry.
            Closeables.close(fileDescriptorHolder, true);
            // get() waits for the deletion to finish; the retry's prepareRecorder then creates a
            // new entry and descriptor.
            mediaTaskFactory.deleteMedia(outputUri).get();

            // prepare the media recorded and try to start again
            try {
                mediaRecorder = prepareRecorder(recorderConfig);
            } catch (IOException e2) {
                Timber.w(e2, "Prepare failed again for media recorder adjusted config=%s model=%s manufacturer=%s",
                        recorderConfig, Build.MODEL, Build.MANUFACTURER);

                throw e2;
            }
        }

        surface = mediaRecorder.getSurface();

        // The display uses the recorder's video size and the screen density, so its frames match
        // the size the encoder was configured for.
        virtualDisplay = output.mediaProjection
                .createVirtualDisplay(
                        "SCAR_Recording_Screen",
                        recorderConfig.videoSize.getWidth(),
                        recorderConfig.videoSize.getHeight(),
                        metrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        surface,
                        null,
                        null
                );

        mediaRecorder.start();
    }

    /**
     * Discards a failed recording: everything is freed, and the entry is deleted if one was
     * created.
     */
    @Override
    public void onError(Throwable th) {
        // onDone() clears the output uri, so keep it for the cleanup below
        Uri uri = outputUri;
        onDone();

        if (uri != null) {
            // Runs after onDone, so the recorder and descriptor are already closed when the entry
            // is deleted.
            mediaTaskFactory.deleteMedia(uri).get();
        }
    }

    @Override
    public Uri getOutputUri() {
        return outputUri;
    }

    @Override
    public boolean canPause() {
        return AppHelpers.isSdkAtLeast(Build.VERSION_CODES.N);
    }

    @SuppressLint("NewApi")
    @Override
    public void pauseRecorder() {
        getRecorder()
                .ifPresent(recorder -> recorder.pause());
    }
}
