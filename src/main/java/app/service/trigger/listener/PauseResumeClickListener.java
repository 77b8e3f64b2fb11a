/*
 * Forwards clicks on the pause/resume icon to onPauseResumeClick. It holds no button, because this
 * action leaves the menu alone.
 */
package app.service.trigger.listener;

import android.view.View;

public final class PauseResumeClickListener implements View.OnClickListener {

    public final FloatingButtonTrigger trigger;

    public PauseResumeClickListener(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void onClick(View v) {
        trigger.onPauseResumeClick(v);
    }
}
