package app.capture.lifecycle;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

/**
 * Stateless shared instance that removes each trigger's floating view when the services stop.
 */
public final class CaptureShutdownConsumer implements Consumer<AbstractFloatingTrigger> {
    public static final CaptureShutdownConsumer INSTANCE = new CaptureShutdownConsumer();

    private CaptureShutdownConsumer() {}

    @Override
    public void accept(AbstractFloatingTrigger component) {
        component.removeFloatingView();
    }
}
