/*
 * Runs another ScreenshotCapturer's captures on a dedicated HandlerThread. onStart starts the
 * delegate, the thread and its Handler; capture posts a shared runnable, delayed when delayMillis
 * is positive, that calls the delegate's startCapture on that thread; stop removes pending posts,
 * quits the thread and stops the delegate. Observers are registered on the delegate, which sends
 * all events. A capture before onStart or after stop is dropped because handler is null.
 */
package app.screenshot;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import timber.log.Timber;

public class BackgroundScreenshotter extends ScreenshotCapturer {

	public final ScreenshotCapturer delegate;
	public final ScreenshotRunnable screenshotRunnable;
	public Handler handler;
	public HandlerThread backgroundThread;

	public BackgroundScreenshotter(Context context, ScreenshotCapturer capturer) {
		super(context);

		this.delegate = capturer;
		screenshotRunnable = new ScreenshotRunnable(capturer);
	}

	@Override
	public void addObserver(ScreenshotListener observer) {
		delegate.addObserver(observer);
	}

	@Override
	public void removeObserver(ScreenshotListener observer) {
		delegate.removeObserver(observer);
	}

	@Override
	public void stop() {
		clearObservers();
		removeScreenshotCallbacks();
		handler = null;
		if (backgroundThread != null) {
			backgroundThread.quit();
			backgroundThread = null;
			Timber.d("Done quitting handlerThread");
		}
		delegate.stop();
	}

	@Override
	public void onStart() {
		delegate.onStart();
		backgroundThread = new HandlerThread("Screenshot_Background_Thread");
		backgroundThread.start();
		handler = new Handler(backgroundThread.getLooper());
	}

	@Override
	public void release() {
		removeScreenshotCallbacks();
		delegate.release();
	}

	@Override
	public void capture(ProjectionRequest request) {
		if (handler != null) {
			// One runnable is reused, so a second capture before the first has run replaces its
			// request, and both posts then run with the latest one.
			screenshotRunnable.request = request;
			if (request.delayMillis > 0) {
				handler.postDelayed(screenshotRunnable, request.delayMillis);
			} else {
				handler.post(screenshotRunnable);
			}
		}
	}

	public final void removeScreenshotCallbacks() {
		if (handler != null && screenshotRunnable != null) {
			handler.removeCallbacks(screenshotRunnable);
			Timber.d("Removed screenshotRunnable callbacks");
		}
	}

	public static class ScreenshotRunnable implements Runnable {

		public final ScreenshotCapturer screenshotter;
		public ProjectionRequest request;

		public ScreenshotRunnable(ScreenshotCapturer screenshotter) {
			this.screenshotter = screenshotter;
		}


		@Override
		public void run() {
			screenshotter.startCapture(request);
		}
	}
}
