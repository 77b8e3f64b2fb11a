/*
 * Consumer for Optional.ifPresent that casts the FloatingView and hands it to trigger.bindView.
 * Any other value throws ClassCastException.
 */
package app.service.trigger.listener;

import java.util.function.Consumer;

import app.ui.overlay.FloatingView;

public final class BindFloatingViewConsumer implements Consumer {

    public final FloatingButtonTrigger trigger;

    public BindFloatingViewConsumer(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final void accept(Object value) {
        trigger.bindView((FloatingView) value);
    }
}
