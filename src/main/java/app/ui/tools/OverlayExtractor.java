package app.ui.tools;

import app.ui.overlay.FloatingView;
import d.g.c.a.b_2;

public final class OverlayExtractor implements b_2 {

    public static final OverlayExtractor INSTANCE = new OverlayExtractor();

    private OverlayExtractor() {
    }

    @Override
    public Object apply(Object o) {
        // Returns the overlay's isShowing flag, which isEnabled reads.
        return ((FloatingView) o).isShowing;
    }
}
