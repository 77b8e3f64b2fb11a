/**
 * Stand-in for recyclerview-selection's DefaultSelectionTracker (not served here): the tracker
 * Builder makes. Each change tells the observers and asks the adapter to rebind the item's row.
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

class DefaultSelectionTracker<K> extends SelectionTracker<K> {

    private final Selection<K> mSelection = new Selection<>();
    private final List<SelectionObserver<K>> mObservers = new ArrayList<>();
    private final String mSelectionId;
    private final ItemKeyProvider<K> mKeyProvider;
    private final RecyclerView.Adapter<?> mAdapter;

    DefaultSelectionTracker(String selectionId, ItemKeyProvider<K> keyProvider,
            RecyclerView.Adapter<?> adapter) {
        mSelectionId = selectionId;
        mKeyProvider = keyProvider;
        mAdapter = adapter;
    }

    @Override
    public void addObserver(SelectionObserver<K> observer) {
        mObservers.add(observer);
    }

    @Override
    public boolean hasSelection() {
        return !mSelection.isEmpty();
    }

    @Override
    public Selection<K> getSelection() {
        return mSelection;
    }

    @Override
    public boolean isSelected(K key) {
        return mSelection.contains(key);
    }

    @Override
    public boolean select(K key) {
        // No selection predicate is consulted, so any non-null key can be selected; the library's
        // tracker asks its SelectionPredicate first and leaves a key it rejects unselected.
        if (key == null || !mSelection.mSelection.add(key)) {
            return false;
        }
        onItemStateChanged(key, true);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean deselect(K key) {
        if (key == null || !mSelection.mSelection.remove(key)) {
            return false;
        }
        onItemStateChanged(key, false);
        notifySelectionChanged();
        return true;
    }

    @Override
    public boolean clearSelection() {
        if (mSelection.isEmpty()) {
            return false;
        }
        List<K> cleared = new ArrayList<>(mSelection.mSelection);
        mSelection.mSelection.clear();
        for (K key : cleared) {
            onItemStateChanged(key, false);
        }
        notifySelectionChanged();
        return true;
    }

    private void onItemStateChanged(K key, boolean selected) {
        int position = mKeyProvider.getPosition(key);
        if (mAdapter != null && position >= 0 && position < mAdapter.getItemCount()) {
            // The rebind carries no payload here, whereas the library passes a selection-changed
            // marker as the payload so that rows can update only their selected state.
            mAdapter.notifyItemChanged(position);
        }
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onItemStateChanged(key, selected);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(mObservers)) {
            observer.onSelectionChanged();
        }
    }

    @Override
    public String toString() {
        return "SelectionTracker{id=" + mSelectionId + ", selection=" + mSelection + "}";
    }
}
