package app.shortcuts;

import android.content.Context;

/**
 * Builds a new RecordShortcut on each get(), taking the context and publisher from their providers
 * at that moment.
 */
public final class RecordShortcutFactory implements e.b.c_2 {

    public final g.a.a_2<Context> contextProvider;
    public final g.a.a_2<ShortcutPublisher> publisherProvider;

    public RecordShortcutFactory(g.a.a_2<Context> contextProvider, g.a.a_2<ShortcutPublisher> publisherProvider) {
        this.contextProvider = contextProvider;
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new RecordShortcut(contextProvider.get(), publisherProvider.get());
    }
}
