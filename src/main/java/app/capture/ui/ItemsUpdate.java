/*
 * Result listener that carries a ready list of media items. Given the CapturedMediaFragment as its
 * request, it stops the swipe refresh indicator and hands the list to the fragment's adapter.
 */
package app.capture.ui;

import app.viewmodel.ResultListener;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

import java.util.List;

public class ItemsUpdate implements ResultListener {

  public final List<MediaItem> items;

  public ItemsUpdate(List<MediaItem> items) {
    this.items = items;
  }

  @Override public void onResult(Object request) {
    final CapturedMediaFragment fragment = (CapturedMediaFragment) request;
    fragment.getBinding().swipeRefresh.setRefreshing(false);
    fragment.mediaAdapter.setItems(items);
  }
}
