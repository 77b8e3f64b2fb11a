/*
 * Dagger factory that builds a new ScreenRecorderSettingsShortcut on every get(), fetching the
 * publisher from its provider at that time.
 */
package app.shortcuts;

public final class ScreenRecorderSettingsShortcutProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<ShortcutPublisher> publisherProvider;

    public ScreenRecorderSettingsShortcutProvider(javax.inject.Provider<ShortcutPublisher> publisherProvider) {
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new ScreenRecorderSettingsShortcut(publisherProvider.get());
    }
}
