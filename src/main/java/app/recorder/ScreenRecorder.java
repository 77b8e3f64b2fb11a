package app.recorder;

import android.net.Uri;

import app.observer.ObserverRegistry;

import java.util.function.Consumer;

import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

/**
 * Listeners are kept in a set, so adding the same listener twice leaves one entry.
 */
public abstract class ScreenRecorder extends ObserverRegistry<ScreenRecorderListener> {

	public final RecordingNotifier worker;
	public RecordingParams output;
	public boolean started = false;

	abstract public void prepare();

	abstract public Uri getOutputUri();

	public ScreenRecorder(RecordingNotifier worker) {
		super(new CopyOnWriteArraySet<>());
		this.worker = worker;
	}

	public void setOutput(RecordingParams output) {
		this.output = output;
	}

	public long getElapsedMillis() {
		return worker.durationSeconds.get();
	}

	abstract public boolean isReady();

	abstract public void onResumed();

	abstract public void releaseResources();

	abstract public void releaseRecorder();

	public void onDone() {
	}

	public void startRecording() {
		if (isReady()) {
			// started becomes true only if prepare() returns normally; if it throws, observers get
			// onError instead of onStarted.
			runGuarded(l -> l.onStarted(), () -> {
				prepare();
				started = true;
			});
		}
	}

	public void stopRecording() {
		if (isReady()) {
			runGuarded(l -> l.onStopped(), () -> {
				releaseResources();
				started = false;
			});
		}
	}

	public void resumeRecording() {
		started = false;
		runGuarded(l -> l.onResumed(), this::onResumed);
	}

	public void finishRecording() {
		// A recording stopped while paused must not leave the pause flag set for the next one.
		started = false;
		// onDone runs after observers are notified, because runGuarded catches any failure from
		// cleanUp.
		runGuarded(l -> {
			l.onFinished(getOutputUri());
		}, this::cleanUp);
		onDone();
	}

	public void onError(Throwable throwable) {
		onDone();
	}

	public void attachWorker() {
		super.addObserver(worker);
	}

	@Override
	public void addObserver(ScreenRecorderListener observer) {
		// Listeners are registered on the worker too, so they also receive the worker's own
		// events.
		super.addObserver(observer);
		worker.addObserver(observer);
	}

	@Override
	public void removeObserver(ScreenRecorderListener observer) {
		super.removeObserver(observer);
		worker.removeObserver(observer);
	}

	public void cleanUp() {
		// A failing reset is only logged, so releaseRecorder still runs.
		try {
			worker.reset();
		} catch (Throwable throwable) {
			Timber.e(throwable);
		}
		releaseRecorder();
	}

	/**
	 * Observers are notified exactly once. On failure the onError hook runs first, and then
	 * onError replaces the requested event.
	 */
	public final void runGuarded(Consumer<ScreenRecorderListener> action, Runnable runnable) {
		try {
			runnable.run();
		} catch (Throwable throwable) {
			Timber.e(throwable);
			action = l -> l.onError(throwable);
			onError(throwable);
		}
		notifyObservers(action);
	}

	public RecordingParams getOutput() {
		return output;
	}

	public void shutdown() {
		// This is the reverse of cleanUp. Here recorder release errors are logged, but an error
		// from reset propagates to the caller.
		try {
			releaseRecorder();
		} catch (Exception e) {
			Timber.e(e);
		}
		worker.reset();
	}

	public boolean isRecording() {
		return started;
	}
}
