/*
 * Base of every row in the captured media grid. The selection framework's activation callback is
 * copied into the selected flag. Each row reports its URI, its view type and its column span,
 * which is one unless overridden, along with its bind and open actions.
 */
package app.capture.ui;

import android.net.Uri;

import app.ui.adapter.ViewTypeItem;
import app.ui.adapter.selection.SelectionStateListener;
import app.viewmodel.LaunchHost;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

public abstract class MediaItem implements SelectionStateListener {

  public boolean selected = false;

  @Override public void onActiveChanged(boolean activated) {
    this.selected = activated;
  }

  public abstract Uri uri();

  public abstract ViewTypeItem viewType();

  public int spanSize(int totalSpans) {
    return 1;
  }

  public abstract void bind(LaunchHost activity);

  public abstract void open(CapturedMediaFragment fragment);
}
