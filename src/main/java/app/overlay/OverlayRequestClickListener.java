/*
 * Click listener for the card's request action: each click asks OverlayPermissionHelper to start
 * an overlay permission request for the stored host and view model, so the result lands in that
 * view model.
 */
package app.overlay;

import android.view.View;

public final class OverlayRequestClickListener implements View.OnClickListener {

  public final OverlayPermissionHelper permissionHelper;
  public final OverlayRequestHost fragmentHost;
  public final OverlayPermissionViewModel viewModel;

  public OverlayRequestClickListener(OverlayPermissionHelper permissionHelper, OverlayRequestHost fragmentHost, OverlayPermissionViewModel viewModel) {
    this.permissionHelper = permissionHelper;
    this.fragmentHost = fragmentHost;
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(View v) {
    permissionHelper.requestOverlayPermission(fragmentHost, viewModel, v);
  }
}
