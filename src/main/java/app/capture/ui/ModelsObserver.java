/*
 * LiveData observer that casts each changed value to a Collection and passes it to
 * BottomNavDrawerHeaderPresenter.handlePurchases.
 */
package app.capture.ui;

import androidx.lifecycle.Observer;

import com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter;

import java.util.Collection;

public final class ModelsObserver implements Observer {

    public final BottomNavDrawerHeaderPresenter presenter;

    public ModelsObserver(final BottomNavDrawerHeaderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        // A value that is not a Collection throws ClassCastException here, while null passes the
        // cast unchanged.
        presenter.handlePurchases((Collection) o);
    }
}
