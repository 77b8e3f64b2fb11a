package app.ui.adapter.selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ItemAdapter;
import app.ui.adapter.ItemSource;
import app.ui.adapter.ListItemSource;
import app.ui.adapter.ViewTypeItem;
import app.ui.adapter.ViewTypeResolver;

import java.util.List;
import java.util.Optional;

/**
 * A selection-observing ItemAdapter.
 * <p>
 * Delegates calls to invoke methods on the wrapped {@link ItemAdapter} after updating the item
 * with selection state before method delegation to the wrapped adapter.
 * <p>
 * The wrapped ItemAdapter must provide items that implement the {@link SelectionStateListener} interface in order to
 * display changes to the selection state.
 */
public class SelectionAdapter<K, VH extends RecyclerView.ViewHolder> extends ItemAdapter<VH> {

    public final ItemAdapter<VH> adapter;
    public SelectionTracker<K> selectionTracker;
    public final SelectionKeyProvider<K> keyProvider;

    public SelectionAdapter(ItemAdapter<VH> adapter, SelectionKeyProvider<K> keyProvider) {
        // Shares the wrapped adapter's resolver, so view types resolve the same way in both.
        super(adapter.getResolver());
        this.adapter = adapter;
        this.keyProvider = keyProvider;
    }

    /**
     * Every listed item must implement SelectionStateListener. Its state is set before the wrapped
     * adapter binds, so the bound view sees the current state.
     */
    @Override
    public void bindViewHolder(VH holder, int position, ViewTypeItem item) {
        ((SelectionStateListener) ((ListItemSource) this.getItems()).getItem(position))
                .onActiveChanged(selectionTracker.isSelected((K) keyProvider.getKey(position)));
        adapter.bindViewHolder(holder, position, item);
    }

    @Override
    public int getItemCount() {
        // Count, view types and items come from the wrapped adapter. This adapter's own items
        // field is never filled.
        return adapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public VH createViewHolder(ViewGroup parent, ViewTypeItem item) {
        return adapter.createViewHolder(parent, item);
    }

    @Override
    public ItemSource getItems() {
        return adapter.getItems();
    }

    @Override
    public <T> T getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public <T> Optional<T> findItemForView(View v, RecyclerView parent) {
        return adapter.findItemForView(v, parent);
    }

    @Override
    public ViewTypeResolver getResolver() {
        return adapter.getResolver();
    }

    @Override
    public void setItems(List<?> items) {
        ((ListItemSource)adapter.getItems()).replaceItems(items, this);
    }

    public void restoreSelection() {
        // Rows are reset while their keys are still in the selection. The tracker's
        // clearSelection() is called only after the loop.
        for (K item : selectionTracker.getSelection()) {
            final int position = keyProvider.getPosition(item);
            deselectItem(position);
        }
        selectionTracker.clearSelection();
    }

    public boolean hasSelection() {
        return !selectionTracker.getSelection().isEmpty();
    }

    /**
     * position is unboxed for getItem and notifyItemChanged, so a null Integer throws NullPointerException.
     */
    public void deselectItem(final Integer position) {
        ((SelectionStateListener) ((ListItemSource) getItems()).getItem(position)).onActiveChanged(false);
        notifyItemChanged(position);
    }


    /**
     * key must belong to a listed item. Otherwise position is -1 and List.get throws.
     */
    public Object getItemByKey(Object key) {
        int position = keyProvider.getPosition((K) key);
        return ((ListItemSource) getItems()).getItem(position);
    }

    /**
     * Clicks are forwarded only while the selection is empty, so taps during a selection do not reach the
     * listener.
     */
    public void dispatchClick(View.OnClickListener listener, View sender) {
        if (!hasSelection()) {
            listener.onClick(sender);
        }
    }

}
