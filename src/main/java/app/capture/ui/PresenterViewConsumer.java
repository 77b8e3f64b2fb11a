/*
 * Consumer that casts each value to View and asks the header presenter to remove it as a header
 * view. A value that is not a View fails with ClassCastException.
 */
package app.capture.ui;

import android.view.View;

import com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter;

import java.util.function.Consumer;

public final class PresenterViewConsumer implements Consumer {
    public final BottomNavDrawerHeaderPresenter presenter;

    public PresenterViewConsumer(BottomNavDrawerHeaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object obj) {
        this.presenter.removeHeaderView((View) obj);
    }
}
