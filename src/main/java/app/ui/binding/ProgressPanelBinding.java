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
  public final MaterialTextView textDelete;

  @NonNull
  public final MaterialTextView textMax;

  @NonNull
  public final MaterialTextView textMin;

  /**
   * The three MaterialTextView arguments share a type. Mixing up textDelete, textMax and
   * textMin compiles without error.
   */
  public ProgressPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull ProgressBar loadingProgressbar,
      @NonNull MaterialTextView textDelete, @NonNull MaterialTextView textMax,
      @NonNull MaterialTextView textMin) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.loadingProgressbar = loadingProgressbar;
    this.textDelete = textDelete;
    this.textMax = textMax;
    this.textMin = textMin;
  }
}
