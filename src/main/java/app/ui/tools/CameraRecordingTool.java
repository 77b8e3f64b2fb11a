/*
 * Builds the camera tool's floating overlay: a 200 dp square from the floating_camera layout,
 * pinned top-center, draggable with inverted Y. A tap on the bubble or the camera view goes
 * through one ToolSwitchClickListener to updateControls, which toggles the resize and
 * camera-switch icons. The resize icon drives an OverlayDragListener that keeps the overlay's side
 * within a range derived from the screen's shorter side. getPrefKey ties the tool to its enable
 * preference.
 */
package app.ui.tools;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Range;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.controls.Facing;
import com.tools.screenshot.R;

import app.display.DisplayUnit;
import app.ui.overlay.DragTouchListener;
import app.ui.overlay.FloatingView;
import app.util.AppHelpers;

public abstract class CameraRecordingTool extends RecordingTool {

    public final Context context;

    public CameraRecordingTool(Context context) {
        this.context = context;
    }

    @Override
    public FloatingView createOverlay() {
        View inflated = LayoutInflater.from(context).inflate(R.layout.floating_camera, null, false);
        // Side of the square overlay: 200 dp converted to pixels for the current display density.
        int size = DisplayUnit.DP.toPixels(200);
        FloatingView.Builder builder = new FloatingView.Builder(context);
        builder.view = inflated;
        builder.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        builder.size = new Point(size, size);
        // The same listener instance is given to the overlay and to the camera view's touch
        // handler below, so a tap on either toggles the controls.
        ToolSwitchClickListener clickListener = new ToolSwitchClickListener(this, inflated);
        builder.clickable = true;
        builder.draggable = true;
        builder.invertY = true;
        builder.clickListener = clickListener;
        builder.touchListener = null;
        FloatingView view = builder.build();
        // The camera view consumes every touch it gets, so it gets the overlay's tap and drag
        // handling too; otherwise a tap on the bubble never shows the controls.
        DragTouchListener cameraTouch = new DragTouchListener(view.view, view.params);
        cameraTouch.invertY = true;
        cameraTouch.setClickListener(clickListener);
        inflated.findViewById(R.id.camera_view).setOnTouchListener(cameraTouch);
        View cameraPreviewIcon = inflated.findViewById(R.id.resize_icon);
        DisplayMetrics displayMetrics = AppHelpers.getDisplayMetrics(context);
        // Smallest side is 240 px; the largest is the shorter screen side minus 160 px, raised to
        // at least 240 so the Range bounds stay ordered, since Range rejects lower above upper.
        // Example: 1080x1920 gives [240, 920], while 360x640 gives 200, raised to [240, 240].
        int min = 2 * 120;
        cameraPreviewIcon.setOnTouchListener(new OverlayDragListener(view, new Range<>(min, Math.max(min, Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels) - 160))));
        return view;
    }

    @Override
    public String getPrefKey() {
        return context.getString(R.string.pref_key_enable_tools_camera);
    }

    // Toggles the resize handle; the switch icon is only shown when front and back cameras both exist.
    public void updateControls(View source, View clickedView) {

        boolean visible = AppHelpers.isViewVisible(source.findViewById(R.id.resize_icon));
        // Inverting the resize icon's current state makes each tap alternate between showing and
        // hiding both controls.
        visible = !visible;
        AppHelpers.setViewVisible(source.findViewById(R.id.resize_icon), visible);
        AppHelpers.setViewVisible(source.findViewById(R.id.switch_icon), visible && (CameraUtils.hasCameraFacing(source.getContext(), Facing.FRONT) && CameraUtils.hasCameraFacing(source.getContext(), Facing.BACK)));
    }
}
