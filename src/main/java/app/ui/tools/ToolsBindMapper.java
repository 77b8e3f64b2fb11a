package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import com.google.common.base.Function;

public final class BindingToolsMapper implements Function {

    public final RecordingToolsFragment fragment;

    public BindingToolsMapper(RecordingToolsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The input must be a CaptureServiceBindingActivity, otherwise the cast throws. Returns the
     * result of bindToService.
     */
    @Override
    public Object apply(Object o) {
        return fragment.bindToService((CaptureServiceBindingActivity) o);
    }
}
