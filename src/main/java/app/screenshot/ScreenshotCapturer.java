package app.screenshot;

import android.content.Context;

import app.observer.ObserverRegistry;

import java.util.concurrent.CopyOnWriteArrayList;

import l.a.a_2;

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
	 * onStarted always fires before capture. A synchronous throw from capture yields onError
	 * followed by release.
	 */
	public void startCapture(ProjectionRequest request) {
		this.request = request;
		notifyObservers(ScreenshotListener::onStarted);
		try {
			capture(request);
		} catch (Throwable throwable) {
			a_2.d.e(throwable);
			notifyObservers(l -> l.onError(throwable));
			release();
		}
	}

	abstract public void capture(ProjectionRequest request);


}
