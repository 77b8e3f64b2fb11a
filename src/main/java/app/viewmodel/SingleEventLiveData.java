/*
 * LiveData that delivers each set value once: setValue raises a pending flag and the wrapped
 * observer clears it before forwarding, so replays to new or restarted observers are dropped.
 */
package app.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Optional;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class SingleEventLiveData<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);
    public Class<?> observedClass = null;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {

        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.");
        }

        // A null observedClass lets any owner observe; otherwise only an owner whose exact class
        // matches is registered, and others are silently skipped.
        boolean observing = Optional.ofNullable(observedClass)
                .map(aClass -> owner.getClass().equals(aClass))
                .orElse(Boolean.TRUE);

        if (observing) {
            // Observe the internal MutableLiveData
            super.observe(owner, value -> {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            });
        }
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
