/*
 * Click listener that forwards each click and its view to the draw activity's onRedoClick handler.
 */
package app.draw.ui;

import android.view.View;

import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

public final class RedoClickListener implements View.OnClickListener {
  public final DrawActivity activity;

  public RedoClickListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onRedoClick(view);
  }
}
