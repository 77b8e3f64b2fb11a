/*
 * Click listener that forwards each click and its view to the draw activity's onEraseClick
 * handler.
 */
package app.draw.ui;

import android.view.View;

import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

public final class EraseClickListener implements View.OnClickListener {
  public final DrawActivity activity;

  public EraseClickListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onEraseClick(view);
  }
}
