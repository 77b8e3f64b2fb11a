/*
 * Dagger factory that builds a new ShortcutDispatcher on every get(), handing it the set of
 * shortcuts from its provider.
 */
package app.shortcuts;

import java.util.Set;

public final class ShortcutDispatcherProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<Set<Shortcut>> shortcutsProvider;

    public ShortcutDispatcherProvider(javax.inject.Provider<Set<Shortcut>> shortcutsProvider) {
        this.shortcutsProvider = shortcutsProvider;
    }

    @Override
    public Object get() {

        return new ShortcutDispatcher(shortcutsProvider.get());
    }
}
