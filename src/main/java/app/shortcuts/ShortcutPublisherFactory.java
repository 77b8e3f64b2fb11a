package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutManager;

import d.g.b.c.f0.h_2;

public final class ShortcutPublisherFactory implements e.b.c_2 {

    public final g.a.a_2<Context> contextProvider;

    public ShortcutPublisherFactory(g.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        final Context context = contextProvider.get();
        final ShortcutPublisher publisher;
        // ShortcutManagerPublisher is used only when this check with 25 passes. Otherwise every
        // shortcut call is a no-op.
        if (a.a.a.a.n.v1(25)) {
            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
            publisher = new ShortcutManagerPublisher(shortcutManager, context);
        } else {
            publisher = new NoOpShortcutPublisher();
        }
        // Both branches assign a new object, so this check never sees null.
        h_2.A(publisher, "Cannot return null from a non-@Nullable @Provides method");
        return publisher;
    }

}
