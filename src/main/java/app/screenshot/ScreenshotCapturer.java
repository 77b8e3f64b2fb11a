/*
 * Base for screenshot sources: startCapture stores the request, notifies onCaptureStarted and runs
 * the subclass capture, turning a synchronous throw into a logged onCaptureFailed plus release.
 * Observers live in a CopyOnWriteArrayList, and stop clears them.
 */
package app.screenshot;

import android.content.Context;

import app.observer.ObserverRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public abstract class ScreenshotCapturer extends ObserverRegistry<ScreenshotListener> {

	public final Context context;
	public ProjectionRequest request;

	public ScreenshotCapturer(Context context) {
		super(new CopyOnWriteArrayList<>());
		this.context = context;
	}

	abstract public void onStart();

	abstract public void release();

	public void stop() {
		clearObservers();
	}

	/**
	 * onCaptureStarted always fires before capture. A synchronous throw from capture yields onCaptureFailed
	 * followed by release.
	 */
	public void startCapture(ProjectionRequest request) {
		// Stored before capture so a subclass's release can read this request.
		this.request = request;
		notifyObservers(ScreenshotListener::onCaptureStarted);
		try {
			capture(request);
		} catch (Throwable throwable) {
			Timber.e(throwable);
			notifyObservers(l -> l.onCaptureFailed(throwable));
			release();
		}
	}

	abstract public void capture(ProjectionRequest request);


}
