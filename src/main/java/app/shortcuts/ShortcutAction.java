/*
 * Base for shortcuts published as dynamic shortcuts: publish passes a supplier of
 * createShortcutInfo to the publisher, so the info is built lazily, and unpublish removes the
 * shortcut by id.
 */
package app.shortcuts;

public abstract class ShortcutAction extends Shortcut {

    public ShortcutAction(String id, ShortcutPublisher publisher, String intentAction) {
        super(id, publisher, intentAction);
    }

    @Override
    public void publish() {
        publisher.setDynamicShortcuts(new ShortcutSupplier(this));
    }

    @Override
    public void unpublish() {
        publisher.removeDynamicShortcut(id);
    }

    public abstract androidx.core.content.pm.ShortcutInfoCompat createShortcutInfo();
}
