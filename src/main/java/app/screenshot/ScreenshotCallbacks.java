/*
 * Static notify helpers for screenshot listener events, each taking the listener and that event's
 * argument.
 */
package app.screenshot;

import android.graphics.Bitmap;

public final class ScreenshotCallbacks {

	public static void notifyStarted(ScreenshotListener listener) {
	}

	public static void notifyCaptured(ScreenshotListener listener, Bitmap bitmap) {
	}

	public static void notifyError(ScreenshotListener listener, Throwable throwable) {
	}
}
