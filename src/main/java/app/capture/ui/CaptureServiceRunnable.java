package app.capture.ui;

import com.tools.screenshot.media.grid.CapturedMediaFragment;
import com.tools.screenshot.service.CaptureService;

/**
 * Runnable that, when run, hands the CaptureService captured at construction to the fragment's
 * configureFab.
 */
public final class CaptureServiceRunnable implements Runnable {
    public final CapturedMediaFragment fragment;
    public final CaptureService service;

    public CaptureServiceRunnable(CapturedMediaFragment capturedMediaFragment, CaptureService captureService) {
        this.fragment = capturedMediaFragment;
        this.service = captureService;
    }

    @Override
    public final void run() {
        this.fragment.configureFab(this.service);
    }
}
