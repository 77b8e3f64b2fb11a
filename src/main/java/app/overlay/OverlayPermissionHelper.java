/*
 * Drives the overlay-permission card. requestOverlayPermission builds a request for the overlay
 * permission and starts it through the shared PermissionRequester. The result returns through
 * OverlayPermissionCallback into onOverlayPermissionResult, which updates the view model.
 * dismissCard records the dismissal in the view model and hides the card with an animated layout
 * change on its parent.
 */
package app.overlay;

import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.tools.screenshot.media.grid.CapturedMediaFragment;

import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.permission.PermissionRequest;
import d.a.a.a.b.permission.PermissionRequester;
import d.a.a.a.b.permission.PermissionResult;
import app.viewmodel.FragmentLauncher;
import timber.log.Timber;

public class OverlayPermissionHelper {

  public final PermissionRequester requester;

  public OverlayPermissionHelper(
      PermissionRequester requester
  ) {
    this.requester = requester;
  }

  public static void onOverlayPermissionResult(OverlayPermissionViewModel viewModel, PermissionResult result) {
    // A partial or denied result leaves permissionGranted untouched, so it stays false until some
    // request comes back fully granted.
    if (result.isAllGranted()) {
      viewModel.permissionGranted.set(true);
      Timber.i("onOverlayPermissionGranted");
    }
  }

  public void dismissCard(OverlayPermissionViewModel viewModel, MaterialCardView card, View v) {
    viewModel.bannerDismissed = true;
    setCardVisible(card, false);
  }

  public void requestOverlayPermission(OverlayRequestHost host, OverlayPermissionViewModel viewModel, View view) {
    final PermissionRequest.Builder builder = PermissionRequest.builder();
    // The host must actually be a CapturedMediaFragment; any other OverlayRequestHost fails here
    // with a ClassCastException.
    final CapturedMediaFragment fragment = (CapturedMediaFragment) host;
    builder.host = new FragmentLauncher(fragment);
    final Permission permission = Permission.createOverlayPermission();
    builder.permissions.add(permission);
    builder.requestCode = 202;
    builder.callback = new OverlayPermissionCallback(viewModel);
    requester.start(builder.build());
  }

  public final void setCardVisible(MaterialCardView container, boolean show) {
    final ViewGroup parent = (ViewGroup) container.getParent();
    TransitionManager.beginDelayedTransition(parent, null);
    container.setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
