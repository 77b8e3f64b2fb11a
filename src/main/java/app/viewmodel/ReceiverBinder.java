/*
 * LiveData observer that casts each posted value to ResultListener and calls onResult with the
 * stored handler.
 */
package app.viewmodel;

import androidx.lifecycle.Observer;

public final class ReceiverBinder implements Observer {

    public final Object handler;

    public ReceiverBinder(Object handler) {
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object arg) {
        ((ResultListener) arg).onResult(handler);
    }
}
