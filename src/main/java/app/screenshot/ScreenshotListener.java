package app.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotListener {

	void onCaptureStarted();

	/**
	 * When delivered by ScreenshotImageReader, the bitmap is recycled as soon as this returns.
	 */
	void onCaptured(Bitmap bitmap);

	void onCaptureFailed(Throwable throwable);
}
