/*
 * Guava Function that casts its input to CaptureServiceBindingActivity and returns whatever the
 * fragment's onActivityUnbound gives back. A value of any other type fails with
 * ClassCastException.
 */
package app.capture.ui;

import com.google.common.base.Function;
import com.tools.screenshot.media.grid.CapturedMediaFragment;
import com.tools.screenshot.service.ui.CaptureServiceBindingActivity;

public final class BindingResultMapper implements Function {
    public final CapturedMediaFragment fragment;

    public BindingResultMapper(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final Object apply(Object obj) {
        return this.fragment.onActivityUnbound((CaptureServiceBindingActivity) obj);
    }
}
