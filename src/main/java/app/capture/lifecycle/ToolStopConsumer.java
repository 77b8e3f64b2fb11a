/*
 * Stateless singleton consumer that removes a recording tool's overlay; the private constructor
 * leaves INSTANCE as the one object, which ComponentSetLifecycle.stop reuses.
 */
package app.capture.lifecycle;

import app.ui.tools.RecordingTool;

import java.util.function.Consumer;

public final class ToolStopConsumer implements Consumer<RecordingTool> {
    public static final ToolStopConsumer INSTANCE = new ToolStopConsumer();

    private ToolStopConsumer() {
    }

    @Override
    public void accept(RecordingTool tool) {
        tool.removeOverlay();
    }
}
