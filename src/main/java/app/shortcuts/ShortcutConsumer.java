/*
 * Consumer used at the end of the dispatcher's stream; it casts the value to Shortcut and applies
 * it to the fragment, so a non-Shortcut value throws ClassCastException.
 */
package app.shortcuts;

import com.tools.screenshot.settings.SettingsFragment;

import java.util.function.Consumer;

public final class ShortcutConsumer implements Consumer {
    public final SettingsFragment fragment;

    public ShortcutConsumer(SettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object value) {

        ShortcutDispatcher.applyShortcut(fragment, (Shortcut) value);
    }
}
