/*
 * Guava Function that casts its input to CaptureService and returns the result of the fragment's
 * onServiceBound for it.
 */
package app.capture.ui;

import com.google.common.base.Function;
import com.tools.screenshot.media.grid.CapturedMediaFragment;
import com.tools.screenshot.service.CaptureService;

public final class ServiceResultMapper implements Function {
    public final CapturedMediaFragment fragment;

    public ServiceResultMapper(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final Object apply(Object obj) {
        return this.fragment.onServiceBound((CaptureService) obj);
    }
}
