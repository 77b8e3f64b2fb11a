/*
 * View click listener that holds a CapturedMediaFragment and passes each clicked view straight to
 * its onViewClicked method, with no filtering or checks.
 */
package app.capture.ui;

import android.view.View;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final CapturedMediaFragment fragment;

    public FragmentClickListener(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
