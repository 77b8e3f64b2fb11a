/*
 * Consumer that delivers its stored value, possibly null, to a ResultListener's onResult;
 * ResultNotifier uses it to notify each observer.
 */
package app.result;

import java.util.function.Consumer;

public final class ValueConsumer implements Consumer {

    public final Object value;

    public ValueConsumer(Object value) {
        this.value = value;
    }

    @Override
    public final void accept(Object listener) {
        ((ResultListener) listener).onResult(this.value);
    }
}
