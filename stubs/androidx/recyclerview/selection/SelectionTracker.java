/**
 * Stand-in for recyclerview-selection's SelectionTracker (not served here): keeps the selected
 * keys of a RecyclerView. A long press on an item selects it; while anything is selected a tap on
 * an item toggles it. Observers and the adapter (its rows rebind) hear of each change.
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectionTracker<K> {

    public abstract void addObserver(SelectionObserver<K> observer);

    public abstract boolean hasSelection();

    public abstract Selection<K> getSelection();

    public abstract boolean isSelected(K key);

    /** Returns true when the key was not selected before. */
    public abstract boolean select(K key);

    /** Returns true when the key was selected before. */
    public abstract boolean deselect(K key);

    /** Returns true when anything was selected before. */
    public abstract boolean clearSelection();

    /** Hears of selection changes. */
    public abstract static class SelectionObserver<K> {

        public void onItemStateChanged(K key, boolean selected) {
        }

        public void onSelectionChanged() {
        }
    }

    /** Builds a tracker bound to the RecyclerView and to its adapter at build time. */
    public static final class Builder<K> {

        private final String mSelectionId;
        private final RecyclerView mRecyclerView;
        private final ItemKeyProvider<K> mKeyProvider;
        private final ItemDetailsLookup<K> mDetailsLookup;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            mSelectionId = selectionId;
            mRecyclerView = recyclerView;
            mKeyProvider = keyProvider;
            mDetailsLookup = detailsLookup;
        }

        public SelectionTracker<K> build() {
            DefaultSelectionTracker<K> tracker = new DefaultSelectionTracker<>(mSelectionId,
                    mKeyProvider, mRecyclerView.getAdapter());
            mRecyclerView.addOnItemTouchListener(new TouchHandler<>(mRecyclerView, tracker, mDetailsLookup));
            return tracker;
        }
    }
}
