package app.shortcuts;

import java.util.Set;

/**
 * Each get() makes a new dispatcher with its own started flag.
 */
public final class ShortcutDispatcherProvider implements e.b.c_2 {

    public final g.a.a_2<Set<Shortcut>> shortcutsProvider;

    public ShortcutDispatcherProvider(g.a.a_2<Set<Shortcut>> shortcutsProvider) {
        this.shortcutsProvider = shortcutsProvider;
    }

    @Override
    public Object get() {

        return new ShortcutDispatcher(shortcutsProvider.get());
    }
}
