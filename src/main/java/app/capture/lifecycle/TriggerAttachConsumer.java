package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class CaptureRecorderConsumer implements Consumer<AbstractFloatingTrigger> {
    public final CaptureService service;

    public CaptureRecorderConsumer(CaptureService service) {
        this.service = service;
    }

    @Override
    public void accept(AbstractFloatingTrigger service) {
        ServicesLifecycle.attach(this.service, service);
    }
}
