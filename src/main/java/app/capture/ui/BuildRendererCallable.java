/*
 * Callable that holds off presenter.buildRenderer() until call() is invoked, then returns the
 * result untyped to whoever ran it.
 */
package app.capture.ui;

import java.util.concurrent.Callable;

public final class BuildRendererCallable implements Callable {
    public final CapturedMediaPresenter presenter;

    public BuildRendererCallable(CapturedMediaPresenter capturedMediaPresenter) {
        this.presenter = capturedMediaPresenter;
    }

    @Override
    public final Object call() {
        return this.presenter.buildRenderer();
    }
}
