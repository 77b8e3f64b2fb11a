/*
 * Dagger factory that exposes the RecordShortcut from its provider; get() throws
 * NullPointerException with the given message if that provider returns null, instead of passing
 * null on.
 */
package app.shortcuts;

import dagger.internal.Preconditions;

public final class RecordShortcutProvider implements dagger.internal.Factory {

    public final javax.inject.Provider<RecordShortcut> recordShortcutProvider;

    public RecordShortcutProvider(javax.inject.Provider<RecordShortcut> recordShortcutProvider) {
        this.recordShortcutProvider = recordShortcutProvider;
    }

    @Override
    public Object get() {
        RecordShortcut value = recordShortcutProvider.get();
        Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
