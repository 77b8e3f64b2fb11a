/*
 * Forwards every rating bar change, with the new rating and whether the user made it, to
 * RateAppFragment.onRatingChanged unchanged.
 */
package app.capture.ui;

import android.widget.RatingBar;

import com.tools.screenshot.media.grid.RateAppFragment;

public final class RateAppRatingListener implements RatingBar.OnRatingBarChangeListener {

    public final RateAppFragment fragment;

    public RateAppRatingListener(final RateAppFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        fragment.onRatingChanged(ratingBar, rating, fromUser);
    }
}
