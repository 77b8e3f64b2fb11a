package app.shortcuts;

import j$.util.function.Supplier;

/**
 * Access to platform shortcuts. NoOpShortcutPublisher ignores every call.
 */
public interface ShortcutPublisher {
    void removeDynamicShortcut(String id);

    void setDynamicShortcuts(Supplier<b.i.k.b.a_2> shortcutInfo);

    void reportShortcutUsed(String shortcutId);
}
