package app.shortcuts;

/**
 * Builds a new FloatingButtonShortcut on each get(), using the injected publisher.
 */
public final class FloatingButtonShortcutProvider implements e.b.c_2 {

    public final g.a.a_2<ShortcutPublisher> publisherProvider;

    public FloatingButtonShortcutProvider(g.a.a_2<ShortcutPublisher> publisherProvider) {
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new FloatingButtonShortcut(publisherProvider.get());
    }
}
