/*
 * Swipe refresh callback that reloads the media by calling CapturedMediaFragment.refreshMedia each
 * time the user pulls to refresh.
 */
package app.capture.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CapturedMediaFragment fragment;

    public SwipeRefreshListener(CapturedMediaFragment capturedMediaFragment) {
        this.fragment = capturedMediaFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.refreshMedia();
    }
}
