package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.ui.tools.RecordingTool;

import java.util.Set;

public class ComponentSetLifecycle implements CaptureLifecycle {
    public final Set<RecordingTool> components;

    public ComponentSetLifecycle(Set<RecordingTool> components) {
        this.components = components;
    }

    /**
     * start is empty. stop passes the tool set and ToolStopConsumer, which removes an overlay, to
     * J.
     */
    @Override
    public void start(CaptureService service) {
    }

    @Override
    public Object getComponent() {
        return components;
    }

    @Override
    public void stop(CaptureService service) {
        d.g.b.c.f0.h_2.J(components, ToolStopConsumer.INSTANCE);
    }
}
