/*
 * Camera preview overlay: createOverlay wires the switch icon to a front/back toggle and keeps the
 * CameraView. show opens the camera after the base overlay is shown, and removeOverlay closes it
 * before the base teardown.
 */
package app.camera.control;

import android.content.Context;
import android.view.View;

import app.ui.overlay.FloatingView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;
import com.tools.screenshot.R;
import app.ui.tools.CameraRecordingTool;

public class CameraOverlayController extends CameraRecordingTool {
  public CameraView cameraView;

  public CameraOverlayController(Context context) {
    super(context);
  }

  @Override
  public FloatingView createOverlay() {
    FloatingView floatingView = super.createOverlay();
    floatingView.view.findViewById(R.id.switch_icon)
        .setOnClickListener(new CameraSwitchListener(this));
    // Only assignment of cameraView, so show and toggleFacing need createOverlay to have run
    // first.
    cameraView = floatingView.view.findViewById(R.id.camera_view);
    return floatingView;
  }

  @Override
  public void show() {
    super.show();
    cameraView.open();
  }

  @Override
  public void removeOverlay() {
    // Still null if createOverlay never ran, so close is skipped.
    if (cameraView != null) {
      cameraView.close();
    }
    super.removeOverlay();
  }

  public void toggleFacing(View view) {
    switch (cameraView.getFacing()) {
      case FRONT:
        cameraView.setFacing(Facing.BACK);
        break;
      case BACK:
        cameraView.setFacing(Facing.FRONT);
        break;
    }
  }
}
