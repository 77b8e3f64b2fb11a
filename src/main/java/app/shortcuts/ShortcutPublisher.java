/*
 * Covers dynamic shortcuts: add one from lazily built info, or remove one or report its use by id.
 */
package app.shortcuts;

import java.util.function.Supplier;

public interface ShortcutPublisher {
    void removeDynamicShortcut(String id);

    void setDynamicShortcuts(Supplier<androidx.core.content.pm.ShortcutInfoCompat> shortcutInfo);

    void reportShortcutUsed(String shortcutId);
}
