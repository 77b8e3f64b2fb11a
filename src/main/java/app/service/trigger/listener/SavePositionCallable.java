package app.service.trigger.listener;

import java.util.concurrent.Callable;

import d.a.a.a.b.preference.SettingsStore;

/**
 * Writes the trigger's current window position into the given store. Meant to run off the main
 * thread; always returns null.
 */
public final class SavePositionCallable implements Callable {

    public final FloatingButtonTrigger trigger;
    public final SettingsStore triggerState;

    public SavePositionCallable(FloatingButtonTrigger trigger, SettingsStore triggerState) {
        this.trigger = trigger;
        this.triggerState = triggerState;
    }

    @Override
    public final Object call() {
        trigger.saveTriggerPosition(triggerState);
        return null;
    }
}
