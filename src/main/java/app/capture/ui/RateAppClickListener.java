/*
 * Routes a click to RateAppFragment.onRateOnPlayStoreClicked, passing the clicked view unchanged.
 */
package app.capture.ui;

import android.view.View;

import com.tools.screenshot.media.grid.RateAppFragment;

public final class RateAppClickListener implements View.OnClickListener {

    public final RateAppFragment fragment;

    public RateAppClickListener(final RateAppFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onRateOnPlayStoreClicked(view);
    }
}
