package app.viewmodel;

import androidx.lifecycle.Observer;

public final class ListenerBinder implements Observer {

    public final Object value;

    public ListenerBinder(Object value) {
        this.value = value;
    }

    /**
     * Argument must be a Listener; any other type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object arg) {
        Object value = this.value;
        ((Listener) arg).onEvent(value);
    }
}
