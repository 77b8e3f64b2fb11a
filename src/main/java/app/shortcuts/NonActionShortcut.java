/*
 * Base for shortcuts handled only inside settings; publishing or unpublishing one throws
 * UnsupportedOperationException, so callers must not publish these.
 */
package app.shortcuts;

public abstract class NonActionShortcut extends Shortcut {

    public NonActionShortcut(String id, ShortcutPublisher publisher, String intentAction) {
        super(id, publisher, intentAction);
    }

    @Override
    public void publish() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void unpublish() {
        throw new UnsupportedOperationException();
    }
}
