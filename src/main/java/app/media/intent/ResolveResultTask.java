/*
 * Callable that runs presenter.resolveResult for one intent, so loading items from the intent can
 * run off the main thread. It returns the resulting action.
 */
package app.media.intent;

import android.content.Intent;

import java.util.concurrent.Callable;

public final class ResolveResultTask implements Callable {

    public final MediaSliderPresenter presenter;
    public final Intent intent;

    public ResolveResultTask(MediaSliderPresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }

    @Override
    public final Object call() {
        return presenter.resolveResult(intent);
    }
}
