package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.ui.tools.RecordingTool;

import java.util.Set;

public class ComponentSetLifecycle implements CaptureLifecycle<Set<RecordingTool>> {
    public final Set<RecordingTool> components;

    public ComponentSetLifecycle(Set<RecordingTool> components) {
        this.components = components;
    }

    /**
     * start is empty. stop applies ToolStopConsumer, which removes an overlay, to each tool in the
     * set.
     */
    @Override
    public void start(CaptureService service) {
    }

    @Override
    public Set<RecordingTool> getComponent() {
        return components;
    }

    @Override
    public void stop(CaptureService service) {
        components.forEach(ToolStopConsumer.INSTANCE);
    }
}
