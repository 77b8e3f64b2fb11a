/*
 * Forwards clicks on the floating button to onFloatingButtonClick. addView gives one shared
 * instance to each drag listener.
 */
package app.service.trigger.listener;

import android.view.View;

public final class FloatingButtonClickListener implements View.OnClickListener {

    public final FloatingButtonTrigger trigger;

    public FloatingButtonClickListener(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void onClick(View v) {
        trigger.onFloatingButtonClick(v);
    }
}
