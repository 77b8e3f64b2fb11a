/*
 * Consumer that, given a Handler, schedules the notifier to run once after
 * RecordingNotifier.TIMER_PERIOD_MS milliseconds; each accept posts one more delayed run.
 */
package app.recorder;

import android.os.Handler;

import java.util.function.Consumer;

public final class HandlerPoster implements Consumer<Handler> {

	public final RecordingNotifier notifier;

	public HandlerPoster(RecordingNotifier notifier) {
		this.notifier = notifier;
	}

	@Override
	public void accept(Handler handler) {
		handler.postDelayed(notifier, RecordingNotifier.TIMER_PERIOD_MS);
	}
}
