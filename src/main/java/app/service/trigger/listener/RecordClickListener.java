/*
 * Forwards clicks on the record icon to onRecordClick, with the floating button that toggleMenu
 * uses to reach the menu.
 */
package app.service.trigger.listener;

import android.view.View;

public final class RecordClickListener implements View.OnClickListener {

    public final FloatingButtonTrigger trigger;
    public final View view;

    public RecordClickListener(FloatingButtonTrigger trigger, View view) {
        this.trigger = trigger;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        trigger.onRecordClick(view, v);
    }
}
