package app.capture.ui;

import android.view.View;

import app.billing.model.Product;

import com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter;

/**
 * Click listener bound to one Product. Each click starts checkout for that product through the
 * presenter and passes along the clicked view.
 */
public final class PresenterClickListener implements View.OnClickListener {
    public final BottomNavDrawerHeaderPresenter presenter;
    public final Product product;

    public PresenterClickListener(BottomNavDrawerHeaderPresenter presenter, Product product) {
        this.presenter = presenter;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.beginCheckout(this.product, view);
    }
}
