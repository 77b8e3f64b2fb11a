/*
 * Takes a callbacks object, plus a service for state changes; both methods return without acting
 * on their arguments.
 */
package app.capture.notification;

import com.tools.screenshot.service.CaptureService;

public final class CaptureCallbacksBinder {

    public static void onServiceDisconnected(final CaptureServiceCallbacks callbacks) {}

    public static void onServiceStateChanged(final CaptureServiceCallbacks callbacks, final CaptureService service) {}

}
