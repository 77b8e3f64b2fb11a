/*
 * LiveData observer that casts each posted value to Listener and calls onEvent with the stored
 * handler.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

public final class ListenerBinder implements Observer {

    public final Object handler;

    public ListenerBinder(Object handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object arg) {
        ((Listener) arg).onEvent(handler);
    }
}
