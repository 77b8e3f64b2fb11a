/*
 * Lifecycle entry for the set of floating triggers. start attaches each trigger to the service and
 * shows its floating view, and stop removes each view. getComponent returns the same set.
 */
package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.Set;

public class ServicesLifecycle implements CaptureLifecycle<Set<AbstractFloatingTrigger>> {
    public final Set<AbstractFloatingTrigger> triggers;

    public ServicesLifecycle(Set<AbstractFloatingTrigger> triggers) {
        this.triggers = triggers;
    }

    @Override
    public void start(CaptureService service) {
        triggers.forEach(new TriggerAttachConsumer(service));
    }

    /**
     * The trigger gets the service and the service's store before addFloatingView runs, so it
     * already holds both when its view is added.
     */
    public static void attach(CaptureService service, AbstractFloatingTrigger component) {
        component.captureService = service;
        component.store = service.store;
        component.addFloatingView();
    }

    @Override
    public Set<AbstractFloatingTrigger> getComponent() {
        return triggers;
    }

    @Override
    public void stop(CaptureService service) {
        // Each trigger's floating view is removed through the shared TriggerViewRemoveConsumer.
        triggers.forEach(TriggerViewRemoveConsumer.INSTANCE);
    }
}
