package app.capture.ui;

import com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter;

import app.billing.model.Product;

import java.util.function.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Consumer that casts each value to Product and calls presenter.showPendingItem with it and the
 * AtomicBoolean fixed at construction, so every call through one instance shares that flag.
 */
public final class PresenterAcceptor implements Consumer {
    public final BottomNavDrawerHeaderPresenter presenter;
    public final AtomicBoolean flag;

    public PresenterAcceptor(BottomNavDrawerHeaderPresenter presenter, AtomicBoolean atomicBoolean) {
        this.presenter = presenter;
        this.flag = atomicBoolean;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.showPendingItem(this.flag, (Product) obj);
    }
}
