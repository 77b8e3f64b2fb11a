package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.Set;

public class ServicesLifecycle implements CaptureLifecycle<Set<AbstractFloatingTrigger>> {
    public final Set<AbstractFloatingTrigger> services;

    public ServicesLifecycle(Set<AbstractFloatingTrigger> services) {
        this.services = services;
    }

    @Override
    public void start(CaptureService service) {
        services.forEach(new CaptureRecorderConsumer(service));
    }

    /**
     * Sets the service and store before addFloatingView, so both are assigned when the view is
     * added.
     */
    public static void attach(CaptureService service, AbstractFloatingTrigger component) {
        component.captureService = service;
        component.triggerState = service.store;
        component.addFloatingView();
    }

    @Override
    public Set<AbstractFloatingTrigger> getComponent() {
        return services;
    }

    @Override
    public void stop(CaptureService service) {
        // Each trigger's floating view is removed through the shared CaptureShutdownConsumer.
        services.forEach(CaptureShutdownConsumer.INSTANCE);
    }
}
