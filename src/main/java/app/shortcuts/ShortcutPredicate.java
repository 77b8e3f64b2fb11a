/*
 * Predicate for the dispatcher's stream that casts each value to Shortcut and keeps it when its
 * intent action equals the launch action of the fragment's activity.
 */
package app.shortcuts;

import com.tools.screenshot.settings.SettingsFragment;

import java.util.function.Predicate;

public final class ShortcutPredicate implements Predicate {
    public final SettingsFragment fragment;

    public ShortcutPredicate(SettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean test(final Object value) {

        return ShortcutDispatcher.matchesShortcut(fragment, (Shortcut) value);
    }
}
