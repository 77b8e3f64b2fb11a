package app.capture.notification;

import com.tools.screenshot.service.CaptureService;

public final class CaptureCallbacksBinder {

    public static void bindCallbacks(final CaptureServiceCallbacks callbacks) {}

    public static void bindCallbacksToService(final CaptureServiceCallbacks callbacks, final CaptureService service) {}

}
