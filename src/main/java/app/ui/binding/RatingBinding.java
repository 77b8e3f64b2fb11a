package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the rating dialog: a star rating bar, a message, and yes and no buttons under a
 * LinearLayout root.
 */
public final class RatingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View actionBarDivider;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final MaterialTextView tvMessage;

  @NonNull
  public final MaterialButton btnNo;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatRatingBar starRatingBar;

  /**
   * btnYes and btnNo share a type and are separated by tvMessage in the argument list. Argument
   * order is the only thing keeping them apart.
   */
  public RatingBinding(@NonNull LinearLayout rootView, @NonNull View actionBarDivider,
      @NonNull MaterialButton btnYes, @NonNull MaterialTextView tvMessage,
      @NonNull MaterialButton btnNo, @NonNull ConstraintLayout topLayout,
      @NonNull AppCompatRatingBar starRatingBar) {
    this.rootView = rootView;
    this.actionBarDivider = actionBarDivider;
    this.btnYes = btnYes;
    this.tvMessage = tvMessage;
    this.btnNo = btnNo;
    this.topLayout = topLayout;
    this.starRatingBar = starRatingBar;
  }
}
