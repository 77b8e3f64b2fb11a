package app.viewmodel;

import b.q.j_2;
import b.q.p;

import j$.util.Optional;

import java.util.concurrent.atomic.AtomicBoolean;

import l.a.a_2;

public class SingleEventLiveData<T> extends b.q.o<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);
    public Class<?> observedClass = null;

    @Override
    public void d(j_2 owner, p<? super T> observer) {

        // Each value reaches only the first wrapper that clears pending, so extra observers miss
        // it.
        if (c > 0) {
            a_2.d.h("Multiple observers registered but only one will be notified of changes.");
        }

        // Unset observedClass lets any owner observe; otherwise the owner's class must match
        // exactly.
        boolean observing = Optional.ofNullable(observedClass)
                .map(aClass -> owner.getClass().equals(aClass))
                .orElse(Boolean.TRUE);

        if (observing) {
            // Observe the internal MutableLiveData
            super.d(owner, value -> {
                if (pending.compareAndSet(true, false)) {
                    observer.a(value);
                }
            });
        }
    }

    @Override
    public void h(T value) {
        pending.set(true);
        super.h(value);
    }
}
