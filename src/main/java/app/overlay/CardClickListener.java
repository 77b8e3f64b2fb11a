/*
 * Click listener that dismisses the overlay-permission card: a click passes the stored view model
 * and card to OverlayPermissionHelper.dismissCard, which marks the banner dismissed and hides the
 * card.
 */
package app.overlay;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

public final class CardClickListener implements View.OnClickListener {

  public final OverlayPermissionHelper permissionHelper;
  public final OverlayPermissionViewModel viewModel;
  public final MaterialCardView card;

  public CardClickListener(OverlayPermissionHelper permissionHelper, OverlayPermissionViewModel viewModel, MaterialCardView card) {
    this.permissionHelper = permissionHelper;
    this.viewModel = viewModel;
    this.card = card;
  }

  @Override
  public final void onClick(View v) {
    permissionHelper.dismissCard(viewModel, card, v);
  }
}
