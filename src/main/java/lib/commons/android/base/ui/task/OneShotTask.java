package lib.commons.android.base.ui.task;

import app.result.ResultNotifier;

import bolts.Task;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs a task in the background once. Callers check {@link #started} before {@link #start()}, so a
 * second onCreate on the same view model does not run it again.
 */
public class OneShotTask<R> {

    public final AtomicBoolean started = new AtomicBoolean(false);

    public final ResultNotifier<R> notifier;

    public OneShotTask(ResultNotifier<R> notifier) {
        this.notifier = notifier;
    }

    public Task<R> start() {
        started.set(true);
        return Task.callInBackground(notifier::get);
    }
}
