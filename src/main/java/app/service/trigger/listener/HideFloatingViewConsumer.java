/*
 * Stateless singleton used by removeViewImmediately. It casts the value to FloatingView and calls
 * hideImmediately; any other type throws ClassCastException.
 */
package app.service.trigger.listener;

import java.util.function.Consumer;

import app.ui.overlay.FloatingView;

public final class HideFloatingViewConsumer implements Consumer {

    public static final HideFloatingViewConsumer INSTANCE = new HideFloatingViewConsumer();

    private HideFloatingViewConsumer() {
    }

    @Override
    public final void accept(Object value) {
        ((FloatingView) value).hideImmediately();
    }
}
