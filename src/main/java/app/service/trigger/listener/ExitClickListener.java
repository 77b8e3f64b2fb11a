/*
 * Forwards clicks on the exit icon to onExitClick, together with the floating button saved at
 * construction, which toggleMenu needs.
 */
package app.service.trigger.listener;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {

    public final FloatingButtonTrigger trigger;
    public final View view;

    public ExitClickListener(FloatingButtonTrigger trigger, View view) {
        this.trigger = trigger;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        trigger.onExitClick(view, v);
    }
}
