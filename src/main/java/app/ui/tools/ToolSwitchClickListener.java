/*
 * Click listener that calls the camera tool's updateControls with the inflated overlay layout as
 * the source to search for controls.
 */
package app.ui.tools;

import android.view.View;

public final class ToolSwitchClickListener implements View.OnClickListener {

    public final CameraRecordingTool tool;
    public final View anchor;

    public ToolSwitchClickListener(CameraRecordingTool tool, View anchor) {
        this.tool = tool;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View v) {
        tool.updateControls(anchor, v);
    }
}
