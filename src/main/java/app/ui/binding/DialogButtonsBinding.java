package app.ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a card with a title text and two buttons.
 */
public final class DialogButtonsBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * primaryButton and secondaryButton share a type, so passing them swapped compiles without any
   * error.
   */
  public DialogButtonsBinding(@NonNull MaterialCardView card,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull MaterialTextView titleText) {
    this.card = card;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }
}
