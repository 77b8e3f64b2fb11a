package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the rating dialog: a title, a star rating bar, a divider, and the rate-on-Google-Play and
 * provide-feedback buttons in ratingActions, under a LinearLayout root.
 */
public final class RatingBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton provideFeedback;

  @NonNull
  public final MaterialTextView rateCardTitle;

  @NonNull
  public final MaterialButton rateOnGooglePlay;

  @NonNull
  public final ConstraintLayout ratingActions;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * provideFeedback and rateOnGooglePlay share a type and are separated by rateCardTitle in the
   * argument list. Argument order is the only thing keeping them apart.
   */
  public RatingBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull MaterialButton provideFeedback, @NonNull MaterialTextView rateCardTitle,
      @NonNull MaterialButton rateOnGooglePlay, @NonNull ConstraintLayout ratingActions,
      @NonNull AppCompatRatingBar ratingBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.provideFeedback = provideFeedback;
    this.rateCardTitle = rateCardTitle;
    this.rateOnGooglePlay = rateOnGooglePlay;
    this.ratingActions = ratingActions;
    this.ratingBar = ratingBar;
  }
}
