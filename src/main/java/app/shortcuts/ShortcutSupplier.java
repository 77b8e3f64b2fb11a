/*
 * Defers createShortcutInfo until get() is called, so the publisher builds the info inside its own
 * error handling.
 */
package app.shortcuts;

import java.util.function.Supplier;

public final class ShortcutSupplier implements Supplier {
    public final ShortcutAction shortcut;

    public ShortcutSupplier(ShortcutAction shortcut) {
        super();
        this.shortcut = shortcut;
    }

    @Override
    public final Object get() {

        return shortcut.createShortcutInfo();
    }
}
