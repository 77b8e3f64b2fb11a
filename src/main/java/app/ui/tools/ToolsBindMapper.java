/*
 * Guava function that has the captured fragment bind to the service of each
 * CaptureServiceBindingActivity passed in, returning bindToService's result.
 */
package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import com.google.common.base.Function;

public final class ToolsBindMapper implements Function {

    public final RecordingToolsFragment fragment;

    public ToolsBindMapper(RecordingToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        return fragment.bindToService((CaptureServiceBindingActivity) o);
    }
}
