/*
 * Guava function that has the captured fragment unbind from the service of each
 * CaptureServiceBindingActivity passed in, returning unbindFromService's result.
 */
package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import com.google.common.base.Function;

public final class ToolsUnbindMapper implements Function {

    public final RecordingToolsFragment fragment;

    public ToolsUnbindMapper(RecordingToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object apply(Object o) {
        return fragment.unbindFromService((CaptureServiceBindingActivity) o);
    }
}
