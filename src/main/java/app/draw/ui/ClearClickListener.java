package app.draw.ui;

import android.view.View;

import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

/**
 * Forwards clicks to DrawActivity.onClearClick, passing the clicked view along.
 */
public final class DrawActivityClickListener implements View.OnClickListener {
  public final DrawActivity activity;

  public DrawActivityClickListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onClearClick(view);
  }
}
