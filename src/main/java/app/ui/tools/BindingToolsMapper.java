package app.ui.tools;

import com.tools.screenshot.screenrecorder.tools.RecordingToolsFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

import d.g.c.a.b_2;

public final class BindingToolsMapper implements b_2 {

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
