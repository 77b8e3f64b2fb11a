/*
 * Dagger factory that creates a new SettingsShortcut per get(), fetching the publisher from its
 * provider each time.
 */
package app.shortcuts;

public final class SettingsShortcutProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<ShortcutPublisher> publisherProvider;

    public SettingsShortcutProvider(javax.inject.Provider<ShortcutPublisher> publisherProvider) {
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new SettingsShortcut(publisherProvider.get());
    }
}
