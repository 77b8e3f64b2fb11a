/*
 * Dagger factory that builds a new FloatingButtonShortcut on every get(), taking the publisher
 * from its provider each time.
 */
package app.shortcuts;

public final class FloatingButtonShortcutProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<ShortcutPublisher> publisherProvider;

    public FloatingButtonShortcutProvider(javax.inject.Provider<ShortcutPublisher> publisherProvider) {
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new FloatingButtonShortcut(publisherProvider.get());
    }
}
