/*
 * Receives the overlay permission request's result and forwards it to OverlayPermissionHelper,
 * which flags the stored view model as granted only when every requested permission was granted.
 */
package app.overlay;

import d.a.a.a.b.permission.PermissionResult;
import d.a.a.a.b.permission.ResultCallback;

public final class OverlayPermissionCallback implements ResultCallback {

  public final OverlayPermissionViewModel viewModel;

  public OverlayPermissionCallback(OverlayPermissionViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onResult(PermissionResult result) {
    OverlayPermissionHelper.onOverlayPermissionResult(viewModel, result);
  }
}
