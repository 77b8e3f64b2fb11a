/*
 * Publishes dynamic shortcuts through the platform. Adding and removing go through
 * ShortcutManagerCompat with the stored context, while usage reports call the stored
 * ShortcutManager directly.
 */
package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutManager;

import androidx.core.content.pm.ShortcutManagerCompat;

import java.util.function.Supplier;

import java.util.Collections;
import java.util.List;

public class ShortcutManagerPublisher implements ShortcutPublisher {

    public final ShortcutManager shortcutManager;
    public final Context context;

    public ShortcutManagerPublisher(
            ShortcutManager shortcutManager,
            Context context) {
        this.shortcutManager = shortcutManager;
        this.context = context;
    }

    @Override
    public void removeDynamicShortcut(String id) {
        // The compat remove call takes a list, so the single id is wrapped in an immutable
        // one-element list.
        final List<String> list = Collections.singletonList(id);
        // ShortcutManager exists only from API 25; ShortcutManagerCompat skips the removal on older
        // versions.
        ShortcutManagerCompat.removeDynamicShortcuts(context, list);
    }

    @Override
    public void setDynamicShortcuts(Supplier<androidx.core.content.pm.ShortcutInfoCompat> shortcutInfo) {
        // The supplier runs inside this try, so errors from building the info, including the
        // exception from build(), and errors from adding it are logged and not passed to the
        // caller. Adding updates an existing dynamic shortcut with the same id instead of clearing
        // the others.
        try {
            ShortcutManagerCompat.addDynamicShortcuts(context,
                    Collections.singletonList(shortcutInfo.get()));
        } catch (Throwable e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public void reportShortcutUsed(String shortcutId) {
        // Uses the stored manager directly. ShortcutPublisherFactory creates this class only from
        // N_MR1 (API 25) on.
        shortcutManager.reportShortcutUsed(shortcutId);
    }

}
