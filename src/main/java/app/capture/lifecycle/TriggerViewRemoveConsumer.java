/*
 * Stateless singleton consumer that removes a trigger's floating view, undoing the view added in
 * ServicesLifecycle.attach; ServicesLifecycle.stop reuses its single INSTANCE.
 */
package app.capture.lifecycle;

import app.service.trigger.AbstractFloatingTrigger;

import java.util.function.Consumer;

public final class TriggerViewRemoveConsumer implements Consumer<AbstractFloatingTrigger> {
    public static final TriggerViewRemoveConsumer INSTANCE = new TriggerViewRemoveConsumer();

    private TriggerViewRemoveConsumer() {}

    @Override
    public void accept(AbstractFloatingTrigger component) {
        component.removeFloatingView();
    }
}
