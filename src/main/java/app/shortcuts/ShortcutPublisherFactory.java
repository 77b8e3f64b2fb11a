/*
 * Dagger factory that picks the shortcut publisher by platform version, so code that depends on
 * ShortcutPublisher needs no version checks of its own.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutManager;

import dagger.internal.Preconditions;

public final class ShortcutPublisherFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<Context> contextProvider;

    public ShortcutPublisherFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final Context context = contextProvider.get();
        final ShortcutPublisher publisher;
        // ShortcutManagerPublisher is used only from N_MR1 (API 25) on. Otherwise every
        // shortcut call is a no-op.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N_MR1) {
            // The system service lookup happens only inside this branch, because the shortcut
            // service exists only from API 25 on.
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            publisher = new ShortcutManagerPublisher(shortcutManager, context);
        } else {
            publisher = new NoOpShortcutPublisher();
        }
        // Both branches assign a newly created object, so this check passes in every case.
        Preconditions.checkNotNull(publisher, "Cannot return null from a non-@Nullable @Provides method");
        return publisher;
    }

}
