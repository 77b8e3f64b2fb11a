package app.watermark.ui;

import app.ui.overlay.FloatingView;
import app.viewmodel.ViewModelHolder;
import app.ui.tools.RecordingToolConfig;

import app.util.intent.helper.IntentFormatter;

public abstract class WatermarkViewModel extends ViewModelHolder {
  /**
   * Monitor for windowView; removal and replacement both synchronize on it.
   */
  public final Object lock = new Object();
  public FloatingView windowView;

  @Override
  public void onCleared() {
    removeWindowView();
  }

  public abstract FloatingView createWindowView();

  public void removeWindowView() {
    synchronized (lock) {
      // Repeated calls do nothing once cleared.
      if (windowView != null) {
        windowView.hide();
        windowView = null;
        l.a.a_2.d.a("removed windowView", new Object[0]);
      }
    }
  }

  public void showWatermark(RecordingToolConfig config) {
    // When the session intent does not resolve, no window is shown.
    if (IntentFormatter.canResolve(config.session.activity.getContext(), config.session.intent)) {
      WatermarkReplaceWindowAction action = new WatermarkReplaceWindowAction(this);
      events.post(action);
    }
  }
}
