package app.capture.notification;

import com.tools.screenshot.service.CaptureService;

/**
 * Start and stop callbacks receive the service; cancel receives nothing.
 */
public interface CaptureServiceCallbacks {
    void onStart(CaptureService service);
    void onCancel();
    void onStop(CaptureService service);
}
