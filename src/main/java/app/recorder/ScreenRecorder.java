/*
 * Base for screen recorders: subclasses supply the platform steps (start, pause, resume, release,
 * output Uri), and this class wraps each in runGuarded, which runs the step and then notifies
 * every observer with either the success event or onError. Observers are mirrored onto the
 * RecordingNotifier, whose counter backs getElapsedSeconds. stopRecording resets the notifier and
 * releases the recorder before observers get onFinished, then calls onDone; a failing step reaches
 * onDone through onError. Pause and resume act only when canPause() is true.
 */
package app.recorder;

import android.net.Uri;

import app.observer.ObserverRegistry;

import java.util.function.Consumer;

import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

public abstract class ScreenRecorder extends ObserverRegistry<ScreenRecorderListener> {

	public final RecordingNotifier notifier;
	public RecordingParams output;
	public boolean paused = false;

	abstract public void pauseRecorder();

	abstract public Uri getOutputUri();

	public ScreenRecorder(RecordingNotifier notifier) {
		// A set, so adding the same listener twice registers it once; copy-on-write iterators see
		// a snapshot, so the set may change while it is being walked.
		super(new CopyOnWriteArraySet<>());
		this.notifier = notifier;
	}

	public void setOutput(RecordingParams output) {
		this.output = output;
	}

	public long getElapsedSeconds() {
		return notifier.durationSeconds.get();
	}

	abstract public boolean canPause();

	abstract public void startRecorder();

	abstract public void resumeRecorder();

	abstract public void releaseRecorder();

	public void onDone() {
	}

	public void pauseRecording() {
		if (canPause()) {
			// paused becomes true only if pauseRecorder() returns normally; if it throws, observers get
			// onError instead of onPaused.
			runGuarded(l -> l.onPaused(), () -> {
				pauseRecorder();
				paused = true;
			});
		}
	}

	public void resumeRecording() {
		if (canPause()) {
			runGuarded(l -> l.onResumed(), () -> {
				resumeRecorder();
				paused = false;
			});
		}
	}

	public void startRecording() {
		// Cleared before starting so a new recording never begins in the paused state.
		paused = false;
		runGuarded(l -> l.onStarted(), this::startRecorder);
	}

	public void stopRecording() {
		// A recording stopped while paused must not leave the pause flag set for the next one.
		paused = false;
		runGuarded(l -> {
			l.onFinished(getOutputUri());
		}, this::cleanUp);
		// Runs after observers got onFinished or onError; on a failed cleanup onDone has already
		// run once through onError and runs again here.
		onDone();
	}

	public void onError(Throwable throwable) {
		onDone();
	}

	/**
	 * Uses super.addObserver so the notifier is registered on this recorder only and not also on
	 * itself, as the overridden addObserver would do.
	 */
	public void attachNotifier() {
		super.addObserver(notifier);
	}

	@Override
	public void addObserver(ScreenRecorderListener observer) {
		// Listeners are registered on the notifier too, so they also receive the notifier's own
		// events.
		super.addObserver(observer);
		notifier.addObserver(observer);
	}

	@Override
	public void removeObserver(ScreenRecorderListener observer) {
		super.removeObserver(observer);
		notifier.removeObserver(observer);
	}

	public void cleanUp() {
		try {
			// A failing reset is only logged, so releaseRecorder still runs.
			notifier.reset();
		} catch (Throwable throwable) {
			Timber.e(throwable);
		}
		releaseRecorder();
	}

	public final void runGuarded(Consumer<ScreenRecorderListener> action, Runnable runnable) {
		try {
			runnable.run();
		} catch (Throwable throwable) {
			Timber.e(throwable);
			// Swapping the action means observers receive onError in place of the success event,
			// after onError(throwable) has already called onDone.
			action = l -> l.onError(throwable);
			onError(throwable);
		}
		notifyObservers(action);
	}

	public RecordingParams getOutput() {
		return output;
	}

	public void shutdown() {
		try {
			// Release failures are logged so the notifier reset below still happens.
			releaseRecorder();
		} catch (Exception e) {
			Timber.e(e);
		}
		notifier.reset();
	}

	public boolean isPaused() {
		return paused;
	}
}
