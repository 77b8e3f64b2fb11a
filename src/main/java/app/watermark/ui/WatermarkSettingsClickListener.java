/*
 * Click listener that sends each click and its view to the watermark settings activity's
 * onBackClick handler.
 */
package app.watermark.ui;

import android.view.View;

import com.tools.screenshot.screenrecorder.tools.watermark.WatermarkSettingsActivity;

public final class WatermarkSettingsClickListener implements View.OnClickListener {
  public final WatermarkSettingsActivity activity;

  public WatermarkSettingsClickListener(WatermarkSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onBackClick(view);
  }
}
