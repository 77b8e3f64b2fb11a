/*
 * Runs at most one shortcut per dispatcher. On the first fragment resume it picks the first
 * shortcut, in set order, whose intent action equals the activity's launch action and calls its
 * click handler.
 */
package app.shortcuts;

import com.tools.screenshot.settings.SettingsFragment;

import app.viewmodel.ViewModelHolder;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShortcutDispatcher extends ViewModelHolder {

    public final AtomicBoolean started = new AtomicBoolean(false);
    public final Set<Shortcut> shortcuts;

    public ShortcutDispatcher(Set<Shortcut> shortcuts) {
        this.shortcuts = shortcuts;
    }

    public void onFragmentResumed(SettingsFragment fragment) {
        // getAndSet checks and sets the flag in one atomic step, so every later resume does
        // nothing, even a concurrent one.
        if (!started.getAndSet(true)) {
            shortcuts.stream()
                    .filter(new ShortcutPredicate(fragment))
                    .findFirst()
                    .ifPresent(new ShortcutConsumer(fragment));
        }
    }

    public static void applyShortcut(SettingsFragment fragment, Shortcut shortcut) {
        shortcut.onFragmentClick(fragment);
    }

    public static boolean matchesShortcut(SettingsFragment fragment, Shortcut shortcut) {
        final String action = fragment.requireActivity().getIntent().getAction();
        // Calling equals on the shortcut's action means a null launch action simply does not
        // match.
        return shortcut.getIntentAction().equals(action);
    }
}
