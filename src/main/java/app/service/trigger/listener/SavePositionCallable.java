/*
 * Runs on the Bolts background executor and writes the trigger's current position into the given
 * settings. The return value is always null, and saveTriggerPosition's result is discarded.
 */
package app.service.trigger.listener;

import java.util.concurrent.Callable;

import d.a.a.a.b.preference.SettingsStore;

public final class SavePositionCallable implements Callable {

    public final FloatingButtonTrigger trigger;
    public final SettingsStore settings;

    public SavePositionCallable(FloatingButtonTrigger trigger, SettingsStore settings) {
        this.trigger = trigger;
        this.settings = settings;
    }

    @Override
    public final Object call() {
        trigger.saveTriggerPosition(settings);
        return null;
    }
}
