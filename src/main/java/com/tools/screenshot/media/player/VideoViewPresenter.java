/*
 * Runs a VideoView and reports to PlayerCallbacks: MediaPlayer listener calls report duration,
 * completion and errors, while a ProgressTicker posted on a Handler reports the position every
 * second between onStart and onStop. onCreate must run before onStart so the Handler exists, and
 * videoView must be set before onStart, which seeks it.
 */
package com.tools.screenshot.media.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.VideoView;

import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class VideoViewPresenter extends VideoPlayerPresenter implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, LifecycleObserver, MediaPlayer.OnErrorListener {

    /**
     * Reposts itself on every run, even while paused, so position updates resume as soon as
     * playback restarts; when endPositionMillis is set, playback pauses once the position reaches
     * it.
     */
    public class ProgressTicker implements Runnable {

        @Override
        public void run() {
            // stop ticking once the presenter has been destroyed
            if (videoView == null || handler == null) {
                return;
            }

            if (videoView.isPlaying()) {
                view.onPositionChanged(videoView.getCurrentPosition());
                if (endPositionMillis != null && videoView.getCurrentPosition() >= endPositionMillis) {
                    pause();
                }
            }

            handler.postDelayed(ticker, UPDATE_INTERVAL_MILLIS);
        }
    }

    public static final long UPDATE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1);

    public ProgressTicker ticker = new ProgressTicker();
    public Handler handler;

    public VideoView videoView;
    public Long endPositionMillis;

    public void seekTo(long millis) {
        // Narrows to int because VideoView.seekTo takes int milliseconds.
        videoView.seekTo((int) millis);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        int duration = mediaPlayer.getDuration();
        // MediaPlayer reports -1 when no duration is available; that case hides the duration label
        // rather than setting a seek bar range.
        if (duration != -1) {
            view.onDurationLoaded(duration);
        } else {
            view.onDurationUnavailable();
        }

    }

    @Override
    public void pause() {
        // Pauses the video first and then lets the base class notify the view.
        videoView.pause();
        super.pause();
    }

    public void play() {
        videoView.start();
        view.onPlaybackStarted();
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        view.onPositionChanged(videoView.getCurrentPosition());
        view.onPlaybackCompleted();
    }

    @Override
    public void onCreate() {
        handler = new Handler();
    }

    @Override
    public void onStart() {
        // this will show/init the first frame of the video
        videoView.seekTo(1);

        handler.postDelayed(ticker, UPDATE_INTERVAL_MILLIS);
    }

    @Override
    public void onStop() {
        pause();
        // Drops the pending tick so none run while stopped; onStart posts a fresh one.
        handler.removeCallbacks(ticker);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first and clears view; nulling handler and videoView also makes a
        // tick that is still queued return without touching either.
        ticker = null;
        handler = null;
        if (videoView != null) {
            videoView.setMediaController(null);
            videoView = null;
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Timber.d("onError what=%d extra=%d", what, extra);
        // Returning false makes MediaPlayer call onCompletion, so the UI treats an error as a
        // finished video.
        return false;
    }
}
