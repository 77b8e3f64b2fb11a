package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one item card's views under a MaterialCardView root. btnPrimary and btnSecondary are text
 * views rather than buttons, while btnMiddle and optionSwap are MaterialButtons.
 */
public final class ItemCardBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View actionBarDivider;

  @NonNull
  public final AppCompatImageView btnLeft;

  @NonNull
  public final MaterialButton btnMiddle;

  @NonNull
  public final MaterialTextView btnPrimary;

  @NonNull
  public final MaterialTextView btnSecondary;

  @NonNull
  public final AppCompatImageView btnStart;

  @NonNull
  public final AppCompatImageView btnStop;

  @NonNull
  public final MaterialButton optionSwap;

  /**
   * Several parameters share a type, so an argument order that differs from the fields wires the
   * wrong view without any compile error.
   */
  public ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull View actionBarDivider,
      @NonNull AppCompatImageView btnLeft, @NonNull MaterialButton btnMiddle,
      @NonNull MaterialTextView btnPrimary, @NonNull MaterialTextView btnSecondary,
      @NonNull AppCompatImageView btnStart, @NonNull AppCompatImageView btnStop,
      @NonNull MaterialButton optionSwap) {
    this.rootView = rootView;
    this.actionBarDivider = actionBarDivider;
    this.btnLeft = btnLeft;
    this.btnMiddle = btnMiddle;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.btnStart = btnStart;
    this.btnStop = btnStop;
    this.optionSwap = optionSwap;
  }
}
