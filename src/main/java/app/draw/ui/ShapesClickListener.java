/*
 * Click listener that forwards each click and its clicked view to the draw activity's
 * onShapesClick handler.
 */
package app.draw.ui;

import android.view.View;

import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

public final class ShapesClickListener implements View.OnClickListener {
  public final DrawActivity activity;

  public ShapesClickListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onShapesClick(view);
  }
}
