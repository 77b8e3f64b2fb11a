package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the video editor screen: a VideoView and its trimViewContainer, a RangeBar, mute and play
 * controls, start and end time texts, a trim progress view and a trim button.
 */
public final class VideoEditorBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final AppCompatImageView exit;

  @NonNull
  public final MaterialCheckBox muteVideo;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final MaterialButton trim;

  @NonNull
  public final MaterialTextView trimEndTime;

  @NonNull
  public final ProgressBar trimProgressBar;

  @NonNull
  public final ConstraintLayout trimProgressView;

  @NonNull
  public final MaterialTextView trimStartTime;

  @NonNull
  public final ConstraintLayout trimView;

  @NonNull
  public final FrameLayout trimViewContainer;

  @NonNull
  public final VideoView videoView;

  /**
   * Several of the fifteen views share a type. rootView and contentRoot are both
   * CoordinatorLayouts, trimProgressView and trimView are both ConstraintLayouts, and
   * trimEndTime and trimStartTime are both MaterialTextViews. Swapping any pair compiles, so the
   * argument order must match the fields.
   */
  public VideoEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout contentRoot,
      @NonNull AppCompatImageView exit, @NonNull MaterialCheckBox muteVideo,
      @NonNull AppCompatImageView playPause, @NonNull RangeBar rangeBar,
      @NonNull MaterialButton trim, @NonNull MaterialTextView trimEndTime,
      @NonNull ProgressBar trimProgressBar, @NonNull ConstraintLayout trimProgressView,
      @NonNull MaterialTextView trimStartTime, @NonNull ConstraintLayout trimView,
      @NonNull FrameLayout trimViewContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.contentRoot = contentRoot;
    this.exit = exit;
    this.muteVideo = muteVideo;
    this.playPause = playPause;
    this.rangeBar = rangeBar;
    this.trim = trim;
    this.trimEndTime = trimEndTime;
    this.trimProgressBar = trimProgressBar;
    this.trimProgressView = trimProgressView;
    this.trimStartTime = trimStartTime;
    this.trimView = trimView;
    this.trimViewContainer = trimViewContainer;
    this.videoView = videoView;
  }
}
