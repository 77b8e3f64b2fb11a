/*
 * ViewModel carrying two LiveData streams whose values are applied to a handler: the result stream
 * keeps its latest ResultListener and replays it to new observers, while the listener stream
 * delivers each Listener only once.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import timber.log.Timber;

import app.util.AppHelpers;

import bolts.Task;

public class ViewModelHolder extends ViewModel {

    public final MutableLiveData<ResultListener> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Listener> listenerLiveData = new SingleEventLiveData<>();

    /**
     * Each value posted to the two streams (a ResultListener or a Listener) is applied to the
     * handler; a posted value of another type makes delivery throw.
     */
    public void observe(LifecycleOwner lifecycleOwner, Object handler) {
        resultLiveData.observe(lifecycleOwner, new ReceiverBinder(handler));
        listenerLiveData.observe(lifecycleOwner, new ListenerBinder(handler));

        Timber.d(
                "lifecycleOwner=%s observing=%s",
                lifecycleOwner.getClass().getSimpleName(),
                getClass().getSimpleName()
        );
    }

    public Object resultFor(Task<? extends ResultListener> task) {
        // postValue lets this run off the main thread; the value is the task's result as resolved
        // by AppHelpers, with DEFAULT supplied as the fallback.
        resultLiveData.postValue(
                AppHelpers.getResultOrDefault(
                        task,
                        ResultListener.DEFAULT)
        );
        return null;
    }

    public Object listenerFor(Task<? extends Listener> task) {
        // Same as resultFor, but a Listener goes to the one-shot stream.
        listenerLiveData.postValue(
                AppHelpers.getResultOrDefault(
                        task,
                        Listener.DEFAULT)
        );
        return null;
    }
}
