/*
 * Stateless singleton continuation that hands a finished trim task to
 * TrimVideoRepository.handleTrimResult, which swaps a failed task's result for the unknown-error
 * action.
 */
package app.gallery.di;

import app.viewmodel.Listener;

public final class TrimResultHandler implements bolts.Continuation<Listener, Listener> {

    public static final TrimResultHandler INSTANCE = new TrimResultHandler();

    private TrimResultHandler() {}

    @Override
    public final Listener then(bolts.Task<Listener> task) {
        return TrimVideoRepository.handleTrimResult(task);
    }
}
