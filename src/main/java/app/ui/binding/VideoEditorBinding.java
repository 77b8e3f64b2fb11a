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
 * Holds the video editor screen: a VideoView and its videoFrame, a RangeBar, mute and play
 * controls, a duration text and a save button.
 */
public final class VideoEditorBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final MaterialCheckBox muteCheck;

  @NonNull
  public final AppCompatImageView playPause;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final MaterialButton saveResultTV;

  @NonNull
  public final MaterialTextView selectDuration;

  @NonNull
  public final ProgressBar simpleProgressBar;

  @NonNull
  public final ConstraintLayout sliderView;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final ConstraintLayout videoCropOption;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final VideoView videoView;

  /**
   * Several of the fifteen views share a type. rootView and contentRoot are both
   * CoordinatorLayouts, sliderView and videoCropOption are both ConstraintLayouts, and
   * selectDuration and textView are both MaterialTextViews. Swapping any pair compiles, so the
   * argument order must match the fields.
   */
  public VideoEditorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull CoordinatorLayout contentRoot,
      @NonNull AppCompatImageView ivBack, @NonNull MaterialCheckBox muteCheck,
      @NonNull AppCompatImageView playPause, @NonNull RangeBar rangeBar,
      @NonNull MaterialButton saveResultTV, @NonNull MaterialTextView selectDuration,
      @NonNull ProgressBar simpleProgressBar, @NonNull ConstraintLayout sliderView,
      @NonNull MaterialTextView textView, @NonNull ConstraintLayout videoCropOption,
      @NonNull FrameLayout videoFrame, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.contentRoot = contentRoot;
    this.ivBack = ivBack;
    this.muteCheck = muteCheck;
    this.playPause = playPause;
    this.rangeBar = rangeBar;
    this.saveResultTV = saveResultTV;
    this.selectDuration = selectDuration;
    this.simpleProgressBar = simpleProgressBar;
    this.sliderView = sliderView;
    this.textView = textView;
    this.videoCropOption = videoCropOption;
    this.videoFrame = videoFrame;
    this.videoView = videoView;
  }
}
