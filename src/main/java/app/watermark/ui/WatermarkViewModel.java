/*
 * Base view model owning one floating watermark window, guarded by lock. Subclasses build the
 * window in createWindowView, showWatermark posts a replace action, and clearing the view model
 * hides and drops the window.
 */
package app.watermark.ui;

import app.ui.overlay.FloatingView;
import app.viewmodel.ViewModelHolder;
import app.ui.tools.RecordingToolConfig;

import d.a.a.a.b.permission.PermissionResult;

import timber.log.Timber;

public abstract class WatermarkViewModel extends ViewModelHolder {
  public final Object lock = new Object();
  public FloatingView windowView;

  @Override
  public void onCleared() {
    removeWindowView();
  }

  public abstract FloatingView createWindowView();

  /**
   * Does nothing when no window exists, so repeated calls, including from onCleared, are harmless.
   */
  public void removeWindowView() {
    synchronized (lock) {
      if (windowView != null) {
        windowView.hide();
        windowView = null;
        Timber.d("removed windowView");
      }
    }
  }

  public void showWatermark(RecordingToolConfig config) {
    // While a permission of the request is missing, no window is shown.
    if (new PermissionResult(config.request).isAllGranted()) {
      WatermarkReplaceWindowAction action = new WatermarkReplaceWindowAction(this);
      listenerLiveData.postValue(action);
    }
  }
}
