package app.viewmodel;

import androidx.lifecycle.Observer;

public final class ReceiverBinder implements Observer {

    public final Object value;

    public ReceiverBinder(Object value) {
        this.value = value;
    }

    /**
     * Argument must be a ResultListener; any other type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object arg) {
        Object value = this.value;
        ((ResultListener) arg).onResult(value);
    }
}
