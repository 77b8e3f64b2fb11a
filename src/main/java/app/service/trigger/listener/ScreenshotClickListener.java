/*
 * Forwards clicks on the screenshot icon to onScreenshotClick, with the floating button that
 * toggleMenu uses to reach the menu.
 */
package app.service.trigger.listener;

import android.view.View;

public final class ScreenshotClickListener implements View.OnClickListener {

    public final FloatingButtonTrigger trigger;
    public final View view;

    public ScreenshotClickListener(FloatingButtonTrigger trigger, View view) {
        this.trigger = trigger;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        trigger.onScreenshotClick(view, v);
    }
}
