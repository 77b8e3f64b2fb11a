package app.viewmodel;

import b.q.p;

public final class ReceiverBinder implements p {

    public final Object value;

    public ReceiverBinder(Object value) {
        this.value = value;
    }

    /**
     * Argument must be a ResultListener; any other type throws ClassCastException.
     */
    @Override
    public final void a(Object arg) {
        Object value = this.value;
        ((ResultListener) arg).onResult(value);
    }
}
