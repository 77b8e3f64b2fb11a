package app.draw.ui;

import com.tools.screenshot.common.BrushAttributes;
import com.tools.screenshot.common.BrushAttributesDialog.OnBrushChangedListener;
import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

/**
 * Applies brush attributes chosen in the brush dialog to the activity through applyBrushAttributes.
 */
public final class BrushAttributesListener implements OnBrushChangedListener {
  public final DrawActivity activity;

  public BrushAttributesListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBrushAttributesChanged(BrushAttributes attributes) {
    activity.applyBrushAttributes(attributes);
  }
}
