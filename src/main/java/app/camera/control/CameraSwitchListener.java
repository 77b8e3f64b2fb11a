/*
 * Click listener that forwards each click, with its view, to the controller's toggleFacing to flip
 * the camera.
 */
package app.camera.control;

import android.view.View;

public final class CameraSwitchListener implements View.OnClickListener {
  public final CameraOverlayController overlay;

  public CameraSwitchListener(CameraOverlayController overlay) {
    this.overlay = overlay;
  }

  @Override
  public final void onClick(View view) {
    overlay.toggleFacing(view);
  }
}
