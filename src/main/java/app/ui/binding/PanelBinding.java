package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds the root LinearLayout (as both rootView and rootLayout), the native ad FrameLayout and a
 * nested ItemCardBinding for the media card.
 */
public final class PanelBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ItemCardBinding mediaCard;

  @NonNull
  public final FrameLayout nativeAdContainer;

  public PanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootLayout,
      @NonNull ItemCardBinding mediaCard, @NonNull FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.mediaCard = mediaCard;
    this.nativeAdContainer = nativeAdContainer;
  }
}
