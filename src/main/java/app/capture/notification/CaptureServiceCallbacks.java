package app.capture.notification;

import com.tools.screenshot.service.CaptureService;

/**
 * The connected and state-change callbacks receive the service; the disconnect callback receives nothing.
 */
public interface CaptureServiceCallbacks {
    void onServiceStateChanged(CaptureService service);
    void onServiceDisconnected();
    void onServiceConnected(CaptureService service);
}
