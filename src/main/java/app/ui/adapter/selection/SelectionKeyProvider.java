package app.ui.adapter.selection;

import a.a.a.a.n;

import app.capture.ui.MediaItem;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ListItemSource;

/**
 * Abstract base type for providing keys of type K in response to a position value.
 */
public abstract class SelectionKeyProvider<K> {

    public ItemAdapter adapter;

    public final int pinnedPosition;

    public SelectionKeyProvider() {
        n.i(true);
        // Position 0 is the only pinned position, and isPinned compares against it.
        this.pinnedPosition = 0;
    }

    public Object getKey(int position) {
        // A position at or past the end gives null. Every item must be a MediaItem or the cast
        // fails.
        return position < ((ListItemSource) adapter.getItems()).getSize()
                ? ((MediaItem) ((ListItemSource) adapter.getItems()).items.get(position)).getKey()
                : null;
    }

    public int getPosition(Object key) {
        for (int position = 0; position < ((ListItemSource) adapter.getItems()).getSize(); position++) {
            // Linear scan. key must be non-null, and -1 means no item has an equal key.
            if (key.equals(getKey(position))) {
                return position;
            }
        }
        return -1;
    }

    public final boolean isPinned(int position) {
        return position == pinnedPosition;
    }
}
