package app.ui.binding;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a banner card with a message text and two buttons: dismiss and grant permission.
 */
public final class DialogButtonsBinding {
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton bannerActionDismiss;

  @NonNull
  public final MaterialButton bannerActionGrantPerm;

  @NonNull
  public final MaterialTextView bannerMessage;

  /**
   * bannerActionDismiss and bannerActionGrantPerm share a type, so passing them swapped compiles
   * without any error.
   */
  public DialogButtonsBinding(@NonNull MaterialCardView card,
      @NonNull MaterialButton bannerActionDismiss, @NonNull MaterialButton bannerActionGrantPerm,
      @NonNull MaterialTextView bannerMessage) {
    this.card = card;
    this.bannerActionDismiss = bannerActionDismiss;
    this.bannerActionGrantPerm = bannerActionGrantPerm;
    this.bannerMessage = bannerMessage;
  }
}
