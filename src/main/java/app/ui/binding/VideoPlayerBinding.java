/*
 * Keeps direct references to the video player screen's views so callers can reach them without
 * looking each one up. Every field is final and is set once by the constructor from views the
 * caller has already found. Nothing here inflates, searches or binds data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the video player screen's views (layout fragment_video_player).
 */
public final class VideoPlayerBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final MaterialTextView videoDuration;

  @NonNull
  public final MaterialTextView videoPlayPos;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as a plain View, so only View methods such as setting a click listener are available
   * without a cast.
   */
  @NonNull
  public final View videoViewClickHandler;

  public VideoPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull AppCompatImageView playPause,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout topAppBar, @NonNull MaterialTextView videoDuration,
      @NonNull MaterialTextView videoPlayPos, @NonNull VideoView videoView,
      @NonNull View videoViewClickHandler) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.playPause = playPause;
    this.seekBar = seekBar;
    this.toolbar = toolbar;
    this.topAppBar = topAppBar;
    this.videoDuration = videoDuration;
    this.videoPlayPos = videoPlayPos;
    this.videoView = videoView;
    this.videoViewClickHandler = videoViewClickHandler;
  }
}
