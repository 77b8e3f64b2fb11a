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
  public final MaterialButton cancelDeletion;

  @NonNull
  public final ProgressBar progressBarDeleteMedia;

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
      @NonNull MaterialButton cancelDeletion, @NonNull ProgressBar progressBarDeleteMedia,
      @NonNull MaterialTextView textDelete, @NonNull MaterialTextView textMax,
      @NonNull MaterialTextView textMin) {
    this.rootView = rootView;
    this.cancelDeletion = cancelDeletion;
    this.progressBarDeleteMedia = progressBarDeleteMedia;
    this.textDelete = textDelete;
    this.textMax = textMax;
    this.textMin = textMin;
  }
}
