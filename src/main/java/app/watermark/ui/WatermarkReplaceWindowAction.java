/*
 * Listener that replaces the view model's floating watermark with a freshly built one and shows
 * it, ignoring the event state.
 */
package app.watermark.ui;

import app.viewmodel.Listener;

import timber.log.Timber;

public class WatermarkReplaceWindowAction implements Listener {
  public final WatermarkViewModel viewModel;

  public WatermarkReplaceWindowAction(WatermarkViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onEvent(Object state) {
    WatermarkViewModel viewModel = this.viewModel;
    // removeWindowView takes this same lock again; Java monitors are reentrant, so this cannot
    // deadlock.
    synchronized (viewModel.lock) {
      viewModel.removeWindowView();
      viewModel.windowView = viewModel.createWindowView();
      viewModel.windowView.show();
    }
    Timber.i("watermarkSettingsViewModel.replaceWindowView()");
  }
}
