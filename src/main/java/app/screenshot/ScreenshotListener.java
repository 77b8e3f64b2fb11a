package app.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotListener {

	void onStarted();

	/**
	 * When delivered by ScreenshotImageReader, the bitmap is recycled as soon as this returns.
	 */
	void onCaptured(Bitmap bitmap);

	void onError(Throwable throwable);
}
