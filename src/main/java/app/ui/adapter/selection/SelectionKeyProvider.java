/*
 * Maps adapter positions to selection keys and back, using each item's uri() as its key; adapter
 * must be set before either lookup runs.
 */
package app.ui.adapter.selection;

import androidx.recyclerview.selection.ItemKeyProvider;

import app.capture.ui.MediaItem;
import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ListItemSource;

/**
 * Abstract base type for providing keys of type K in response to a position value.
 */
public abstract class SelectionKeyProvider<K> extends ItemKeyProvider<K> {

    public ItemAdapter adapter;

    public SelectionKeyProvider() {
        super(ItemKeyProvider.SCOPE_MAPPED);
    }

    @Override
    public K getKey(int position) {
        // Positions at or past the end of the list yield a null key rather than an exception.
        return position < ((ListItemSource) adapter.getItems()).getSize()
                ? (K) ((MediaItem) ((ListItemSource) adapter.getItems()).items.get(position)).uri()
                : null;
    }

    @Override
    public int getPosition(K key) {
        // Scans positions in order and compares the key with each one's key; returns -1 when none
        // match.
        for (int position = 0; position < ((ListItemSource) adapter.getItems()).getSize(); position++) {
            if (key.equals(getKey(position))) {
                return position;
            }
        }
        return -1;
    }
}
