package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Provides a RecyclerView.Adapter that delegates binding and view type resolution to subclasses while
 * using a list as an item source.
 */
public abstract class ItemAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Set this before the first view holders are built: it is attached only when a holder is
     * created, so later changes reach only new holders.
     */
    public View.OnClickListener clickListener;

    // The item source for this adapter.
    public ItemSource items = new ListItemSource(Collections.emptyList());

    // Resolves the view type for each position.
    public final ViewTypeResolver resolver;

    /**
     * Creates a new ItemAdapter.
     *
     * @param resolver the ViewTypeResolver which will be used to select view types for given
     *     positions in the adapter.
     */
    public ItemAdapter(ViewTypeResolver resolver) {
        this.resolver = resolver;
    }

    public abstract void bindViewHolder(VH holder, int position, ViewTypeItem item);

    @Override
    public int getItemViewType(int position) {
        // View type and bound item both come from resolve for the same position, so resolve must
        // give the same entry in both calls.
        return resolver.resolve(this, position).viewType;
    }

    @Override
    public int getItemCount() {
        // Item count, item lookup and setItems all cast items to ListItemSource, so any other
        // ItemSource assigned here throws ClassCastException.
        return ((ListItemSource) items).getSize();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, position, resolver.resolve(this, position));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewTypes is keyed by viewType; a type the resolver never registered gives a null item
        // here.
        VH itemVH = createViewHolder(parent, resolver.viewTypes.get(viewType));
        itemVH.itemView.setOnClickListener(clickListener);
        itemVH.itemView.setOnLongClickListener(null);
        return itemVH;
    }

    /** Will be invoked by onCreateViewHolder. */
    public abstract VH createViewHolder(ViewGroup parent, ViewTypeItem item);


    public ItemSource getItems() {
        return items;
    }

    public <T> T getItem(int position) {
        return (T) ((ListItemSource) items).getItem(position);
    }

    public <T> Optional<T> findItemForView(View v, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(v);
        // A view without a position in the adapter has no item.
        return Optional.ofNullable(pos != RecyclerView.NO_POSITION ? ((ListItemSource) items).<T>getItem(pos) : null);
    }

    public ViewTypeResolver getResolver() {
        return resolver;
    }

    public void setItems(List<?> list) {
        ((ListItemSource) items).replaceItems(list, this);
    }
}
