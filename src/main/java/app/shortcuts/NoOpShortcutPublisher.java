/*
 * Publisher whose three operations do nothing, so shortcut code can run unchanged where no
 * platform shortcut manager is used.
 */
package app.shortcuts;

import java.util.function.Supplier;

public class NoOpShortcutPublisher implements ShortcutPublisher {

    @Override
    public void removeDynamicShortcut(String id) {}

    @Override
    public void setDynamicShortcuts(Supplier<androidx.core.content.pm.ShortcutInfoCompat> shortcutInfo) {}

    @Override
    public void reportShortcutUsed(String shortcutId) {}
}
