package app.shortcuts;

import j$.util.function.Supplier;

/**
 * Chosen by ShortcutPublisherFactory when its check fails. Every call does nothing.
 */
public class NoOpShortcutPublisher implements ShortcutPublisher {

    @Override
    public void removeDynamicShortcut(String id) {}

    @Override
    public void setDynamicShortcuts(Supplier<b.i.k.b.a_2> shortcutInfo) {}

    @Override
    public void reportShortcutUsed(String shortcutId) {}
}
