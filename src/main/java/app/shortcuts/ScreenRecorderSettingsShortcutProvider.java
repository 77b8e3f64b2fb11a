package app.shortcuts;

/**
 * Each get() builds a new shortcut with the injected publisher.
 */
public final class ScreenRecorderSettingsShortcutProvider implements e.b.c_2 {

    public final g.a.a_2<ShortcutPublisher> publisherProvider;

    public ScreenRecorderSettingsShortcutProvider(g.a.a_2<ShortcutPublisher> publisherProvider) {
        this.publisherProvider = publisherProvider;
    }

    @Override
    public Object get() {

        return new ScreenRecorderSettingsShortcut(publisherProvider.get());
    }
}
