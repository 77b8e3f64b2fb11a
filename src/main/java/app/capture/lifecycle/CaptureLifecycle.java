/*
 * Contract for a part that is started and stopped with a CaptureService and exposes its component
 * through getComponent.
 */
package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

public interface CaptureLifecycle<T> {
    void start(CaptureService service);

    T getComponent();

    void stop(CaptureService service);
}
