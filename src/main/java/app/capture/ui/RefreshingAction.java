/*
 * Stateless listener shared as INSTANCE. On each event it casts the request to
 * CapturedMediaFragment and turns on its swipe refresh indicator.
 */
package app.capture.ui;

import app.viewmodel.Listener;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

public class RefreshingAction implements Listener {

  public static final RefreshingAction INSTANCE = new RefreshingAction();

  @Override public void onEvent(Object request) {
    final CapturedMediaFragment fragment = (CapturedMediaFragment) request;
    fragment.getBinding().swipeRefresh.setRefreshing(true);
  }
}
