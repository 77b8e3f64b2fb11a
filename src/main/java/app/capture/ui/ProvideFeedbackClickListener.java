/*
 * Click listener that keeps a RateAppFragment reference while it is attached to a view and passes
 * the clicked view on unchanged.
 */
package app.capture.ui;

import android.view.View;

import com.tools.screenshot.media.grid.RateAppFragment;

/**
 * Routes the click to the fragment's feedback handler.
 */
public final class ProvideFeedbackClickListener implements View.OnClickListener {

    public final RateAppFragment fragment;

    public ProvideFeedbackClickListener(final RateAppFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onProvideFeedbackClicked(view);
    }
}
