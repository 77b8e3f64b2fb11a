package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds two side panels, a source FrameLayout and a nested ItemCardBinding. There is no separate
 * root view field.
 */
public final class PanelBinding {
  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ItemCardBinding controlsPanel;

  @NonNull
  public final FrameLayout sourceImage;

  public PanelBinding(@NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ItemCardBinding controlsPanel, @NonNull FrameLayout sourceImage) {
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.controlsPanel = controlsPanel;
    this.sourceImage = sourceImage;
  }
}
