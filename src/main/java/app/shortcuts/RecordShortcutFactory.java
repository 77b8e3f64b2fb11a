/*
 * Dagger factory that builds a new RecordShortcut on every get(), reading the context and then the
 * publisher from their providers at that moment, so each shortcut gets whatever they currently
 * supply.
 */
package app.shortcuts;

import android.content.Context;

public final class RecordShortcutFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<ShortcutPublisher> publisherProvider;

    public RecordShortcutFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ShortcutPublisher> publisherProvider) {
        this.contextProvider = contextProvider;
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new RecordShortcut(contextProvider.get(), publisherProvider.get());
    }
}
