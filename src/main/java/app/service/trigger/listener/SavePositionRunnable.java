/*
 * Used as the drag listener's upAction. Instead of saving inline, it hands the position save to a
 * background task through savePositionInBackground.
 */
package app.service.trigger.listener;

import d.a.a.a.b.preference.SettingsStore;

public final class SavePositionRunnable implements Runnable {

    public final FloatingButtonTrigger trigger;
    public final SettingsStore settings;

    public SavePositionRunnable(FloatingButtonTrigger trigger, SettingsStore settings) {
        this.trigger = trigger;
        this.settings = settings;
    }

    @Override
    public final void run() {
        trigger.savePositionInBackground(settings);
    }
}
