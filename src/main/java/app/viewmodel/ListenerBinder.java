package app.viewmodel;

import b.q.p;

public final class ListenerBinder implements p {

    public final Object value;

    public ListenerBinder(Object value) {
        this.value = value;
    }

    /**
     * Argument must be a Listener; any other type throws ClassCastException.
     */
    @Override
    public final void a(Object arg) {
        Object value = this.value;
        ((Listener) arg).onEvent(value);
    }
}
