/*
 * Runs a computation and reports it to registered ResultListeners: onStart before compute, then
 * onResult with the value, or with null if compute throws, after which the exception is rethrown.
 * running is true only while compute executes and is reset before listeners hear the outcome.
 */
package app.result;

import android.content.Context;

import app.observer.ObserverRegistry;

import bolts.Task;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ResultNotifier<R> extends ObserverRegistry<ResultListener<R>> {

    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public ResultNotifier() {
        super(new ArrayList<>());
    }

    /**
     * get passes a null context, so implementations reached through get or toSupplier must accept
     * null.
     */
    public abstract R compute(Context context);

    /**
     * Only sets the flag; run does not read it.
     */
    public void cancel() {
        cancelled.set(true);
    }

    public R get() {
        return run(null);
    }

    public R run(Context context) {
        running.set(true);
        notifyObservers(ResultListener::onStart);

        R result;
        try {
            result = compute(context);
        } catch (Throwable e) {
            running.set(false);
            // On failure, listeners get onResult(null) (there is no error callback), and the exception is
            // rethrown.
            notifyObservers(new ValueConsumer(null));
            throw e;
        }
        running.set(false);
        notifyObservers(new ValueConsumer(result));
        return result;
    }

    /**
     * Runs get on a Bolts background thread, so listeners are notified on that thread.
     */
    public Task<R> toSupplier() {
        return Task.callInBackground(this::get);
    }
}
