/*
 * Stateless Guava function mapping a FloatingView to its isShowing flag, used by
 * RecordingTool.isEnabled inside Optional.transform.
 */
package app.ui.tools;

import app.ui.overlay.FloatingView;
import com.google.common.base.Function;

public final class OverlayExtractor implements Function {

    public static final OverlayExtractor INSTANCE = new OverlayExtractor();

    private OverlayExtractor() {
    }

    @Override
    public Object apply(Object o) {
        return ((FloatingView) o).isShowing;
    }
}
