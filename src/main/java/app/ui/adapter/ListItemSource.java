/*
 * Holds the list behind an ItemAdapter and supplies its row count and indexed lookup. When the
 * list is replaced, it also updates an optional empty-state view to match.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * The default ItemSource implementation.
 *
 * <p>This source wraps a non-null List; a null list is replaced by an empty one.
 */
public class ListItemSource implements ItemSource {

    public List<?> items;

    /**
     * Held weakly so this source does not keep the view alive; replaceItems skips the update when
     * the view is unset or cleared.
     */
    public WeakReference<View> emptyView;

    public ListItemSource(List<?> items) {
        this.items = (List<?>) com.google.common.base.Optional.fromNullable(items).or(Collections.emptyList());
    }

    public <T> T getItem(int position) {
        return (T) items.get(position);
    }

    public int getSize() {
        return items.size();
    }

    public void updateEmptyState(View empty) {
        empty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }


    /**
     * The adapter is notified before the empty view is updated. A null list becomes empty, so the
     * empty view then shows.
     */
    public void replaceItems(List<?> items, RecyclerView.Adapter<?> adapter) {
        this.items = (List<?>) com.google.common.base.Optional.fromNullable(items).or(Collections.emptyList());
        adapter.notifyDataSetChanged();
        Optional.ofNullable(emptyView != null ? emptyView.get() : null)
                .ifPresent(v -> updateEmptyState(v));
    }
}
