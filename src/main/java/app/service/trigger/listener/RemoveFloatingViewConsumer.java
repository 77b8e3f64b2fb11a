/*
 * Stateless singleton used by removeView. It casts the value to FloatingView and calls hide; any
 * other type throws ClassCastException.
 */
package app.service.trigger.listener;

import java.util.function.Consumer;

import app.ui.overlay.FloatingView;

public final class RemoveFloatingViewConsumer implements Consumer {

    public static final RemoveFloatingViewConsumer INSTANCE = new RemoveFloatingViewConsumer();

    private RemoveFloatingViewConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ((FloatingView) value).hide();
    }
}
