/*
 * Click listener that hands each click, with the clicked view, to the draw activity's
 * onBrushAttributesClick handler.
 */
package app.draw.ui;

import android.view.View;

import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

public final class BrushAttributesClickListener implements View.OnClickListener {
  public final DrawActivity activity;

  public BrushAttributesClickListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBrushAttributesClick(view);
  }
}
