package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a loading panel with a progress bar, an action button and three message texts.
 */
public final class ProgressPanelBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final MaterialTextView tvLoadingMsg;

  @NonNull
  public final MaterialTextView tvLoadingMsg2;

  @NonNull
  public final MaterialTextView tvLoadingMsg3;

  /**
   * The three MaterialTextView arguments share a type. Mixing up tvLoadingMsg, tvLoadingMsg2 and
   * tvLoadingMsg3 compiles without error.
   */
  public ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ProgressBar loadingProgressbar,
      @NonNull MaterialTextView tvLoadingMsg, @NonNull MaterialTextView tvLoadingMsg2,
      @NonNull MaterialTextView tvLoadingMsg3) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.loadingProgressbar = loadingProgressbar;
    this.tvLoadingMsg = tvLoadingMsg;
    this.tvLoadingMsg2 = tvLoadingMsg2;
    this.tvLoadingMsg3 = tvLoadingMsg3;
  }
}
