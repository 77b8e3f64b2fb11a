/*
 * Stateless click listener shared through the single INSTANCE, whose constructor is private. Each
 * click passes the clicked view to the static BottomNavDrawerHeaderPresenter.resetView.
 */
package app.capture.ui;

import android.view.View;

import com.tools.screenshot.media.grid.BottomNavDrawerHeaderPresenter;

public final class HeaderClickListener implements View.OnClickListener {
    public static final HeaderClickListener INSTANCE = new HeaderClickListener();

    private HeaderClickListener() {
    }

    @Override
    public final void onClick(View view) {
        BottomNavDrawerHeaderPresenter.resetView(view);
    }
}
