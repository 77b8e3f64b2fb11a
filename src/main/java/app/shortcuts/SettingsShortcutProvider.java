package app.shortcuts;

/**
 * Each get() builds a new SettingsShortcut with the injected publisher.
 */
public final class SettingsShortcutProvider implements e.b.c_2 {

    public final g.a.a_2<ShortcutPublisher> publisherProvider;

    public SettingsShortcutProvider(g.a.a_2<ShortcutPublisher> publisherProvider) {
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new SettingsShortcut(publisherProvider.get());
    }
}
