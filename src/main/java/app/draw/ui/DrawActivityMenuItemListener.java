/*
 * Menu item listener that passes the clicked item to the draw activity's onShapeMenuItemSelected
 * and returns its boolean, which tells the menu whether the click was consumed.
 */
package app.draw.ui;

import android.view.MenuItem;

import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

public final class DrawActivityMenuItemListener implements MenuItem.OnMenuItemClickListener {
  public final DrawActivity activity;

  public DrawActivityMenuItemListener(DrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem item) {
    return activity.onShapeMenuItemSelected(item);
  }
}
