/*
 * Consumer adapter that attaches each floating trigger it receives to the capture service fixed at
 * construction, through ServicesLifecycle.attach.
 */
package app.capture.lifecycle;

import com.tools.screenshot.service.CaptureService;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class TriggerAttachConsumer implements Consumer<AbstractFloatingTrigger> {
    public final CaptureService service;

    public TriggerAttachConsumer(CaptureService service) {
        this.service = service;
    }

    @Override
    public void accept(AbstractFloatingTrigger trigger) {
        // The same service is used for every trigger.
        ServicesLifecycle.attach(this.service, trigger);
    }
}
