package app.viewmodel;

import b.q.j_2;
import b.q.v;

import l.a.a_2;

import listener.ListenerRef;

import util.IntentFormatter;

public class ViewModelHolder extends v {

    public final b.q.o<ResultListener> resultLiveData = new b.q.o<>();
    public final b.q.o<Listener> listenerLiveData = new SingleEventLiveData<>();

    /**
     * The handler is bound to both streams, so it must implement ResultListener and Listener or
     * delivery throws.
     */
    public void observe(j_2 lifecycleOwner, Object handler) {
        resultLiveData.d(lifecycleOwner, new ReceiverBinder(handler));
        listenerLiveData.d(lifecycleOwner, new ListenerBinder(handler));

        a_2.d.l(
                "lifecycleOwner=%s observing=%s",
                lifecycleOwner.getClass().getSimpleName(),
                getClass().getSimpleName()
        );
    }

    /**
     * Always returns null; the listener reaches observers through the live data.
     */
    public Object resultFor(ListenerRef methodName) {
        resultLiveData.i(
                IntentFormatter.orDefault(
                        methodName,
                        ResultListener.DEFAULT)
        );
        return null;
    }

    public Object listenerFor(ListenerRef methodName) {
        listenerLiveData.i(
                IntentFormatter.orDefault(
                        methodName,
                        Listener.DEFAULT)
        );
        return null;
    }
}
