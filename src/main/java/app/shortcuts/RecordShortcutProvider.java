package app.shortcuts;

import d.g.b.c.f0.h_2;

public final class RecordShortcutProvider implements e.b.c_2 {

    public final g.a.a_2<RecordShortcut> recordShortcutProvider;

    public RecordShortcutProvider(g.a.a_2<RecordShortcut> recordShortcutProvider) {
        this.recordShortcutProvider = recordShortcutProvider;
    }

    @Override
    public Object get() {
        // Passes the RecordShortcut from its provider through a non-null check before returning
        // it.
        RecordShortcut value = recordShortcutProvider.get();
        h_2.A(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
