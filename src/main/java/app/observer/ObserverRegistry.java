/*
 * Keeps observers in a collection supplied by the subclass and runs a callback on each, logging a
 * failure from one observer and going on to the rest. The collection type decides iteration order
 * and whether duplicates are kept.
 */
package app.observer;

import java.util.function.Consumer;

import java.util.Collection;

import timber.log.Timber;

public abstract class ObserverRegistry<T> {

    public final Collection<T> observers;

    public ObserverRegistry(Collection<T> observers) {
        this.observers = observers;
    }

    public void addObserver(T observer) {
        observers.add(observer);
        // getClass is called on the observer, so a null observer fails here after being added.
        Timber.d("%s added observer=%s", getClass().getSimpleName(), observer.getClass().getSimpleName());
    }

    public void notifyObservers(Consumer<T> consumer) {
        // Observers are visited in the collection's iteration order; an exception from one is
        // logged and does not stop the others.
        for (T observer : observers) {
            try {
                consumer.accept(observer);
            } catch (Exception e) {
                Timber.e(e, "consumer=%s.consume failed for observer=%s", consumer.getClass().getSimpleName(),
                        observer.getClass().getSimpleName());
            }
        }
    }

    public void removeObserver(T observer) {
        observers.remove(observer);
        // The removal is logged even when the observer was not registered.
        Timber.d("%s removed observer=%s", getClass().getSimpleName(), observer.getClass().getSimpleName());
    }

    public void removeObserverOfType(Class<?> observerType) {
        // Removes only the first instance of the type in iteration order; other matches stay
        // registered, and nothing happens when none match.
        observers.stream()
                .filter(observerType::isInstance)
                .findFirst()
                .ifPresent(observer -> {
                    observers.remove(observer);
                    Timber.d("%s removed observer=%s", getClass().getSimpleName(), observer.getClass().getSimpleName());
                });
    }

    public void clearObservers() {
        observers.clear();
        Timber.d("%s removed observers", getClass().getSimpleName());
    }
}
