/*
 * LiveData observer that casts each changed value to Billable and passes it to
 * BottomNavDrawerHeaderPresenter.updateHeader. A value of any other type throws
 * ClassCastException.
 */
package app.capture.ui;

import app.billing.model.Billable;
import androidx.lifecycle.Observer;

import com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter;

public final class ThemeObserver implements Observer {
    public final BottomNavDrawerHeaderPresenter presenter;

    public ThemeObserver(BottomNavDrawerHeaderPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onChanged(Object o) {
        presenter.updateHeader((Billable)o);
    }
}
