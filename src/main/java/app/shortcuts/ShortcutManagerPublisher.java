package app.shortcuts;

import android.content.Context;
import android.content.pm.ShortcutManager;
import android.os.Build;

import j$.util.function.Supplier;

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
        final Context context = this.context;
        final List<String> list = Collections.singletonList(id);
        // ShortcutManager exists only from API 25, so older versions skip the removal.
        if (Build.VERSION.SDK_INT >= 25) {
            context.getSystemService(ShortcutManager.class)
                    .removeDynamicShortcuts(list);
        }
        if ((b.i.k.b.b_2.a_2) b.i.k.b.c_2.b(context) == null) {
            throw null;
        }
    }

    @Override
    public void setDynamicShortcuts(Supplier<b.i.k.b.a_2> shortcutInfo) {
        final Context context = this.context;
        // An exception from the supplier or from the publishing call is logged and not rethrown.
        try {
            b.i.k.b.c_2.a(context,
                    Collections.singletonList(shortcutInfo.get()));
        } catch (Throwable e) {
            l.a.a_2.d.e(e);
        }
    }

    @Override
    public void reportShortcutUsed(String shortcutId) {
        // Uses the stored manager directly. ShortcutPublisherFactory creates this class only when
        // its check with 25 passes.
        shortcutManager.reportShortcutUsed(shortcutId);
    }

}
