/*
 * Raw Supplier used by addView's orElseGet; it builds fresh window params from the trigger only
 * when none exist yet.
 */
package app.service.trigger.listener;

import java.util.function.Supplier;

public final class FloatingViewWindowParamsSupplier implements Supplier {

    public final FloatingButtonTrigger trigger;

    public FloatingViewWindowParamsSupplier(FloatingButtonTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public final Object get() {
        return trigger.createLayoutParams();
    }
}
