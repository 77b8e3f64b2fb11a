package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An {@link ItemAdapter} that binds to data sets using the binding library.
 */
public class BindingItemAdapter extends ItemAdapter {

    public BindingItemAdapter(ViewTypeResolver resolver) {
        super(resolver);
    }

    public BindingItemAdapter(SpanItem viewTypeItems) {
        super(new SingleViewTypeResolver(viewTypeItems));
    }

    /** Creates a new BindingItemAdapter capable of rendering a single type of view. */
    public static BindingItemAdapter create(int layoutRes, int variableId) {
        // Every row inflates layoutRes and uses view type 0. variableId is the binding variable id
        // that receives each item.
        return new BindingItemAdapter(new SpanItem(layoutRes, variableId));
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, ViewTypeItem item) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding newBinding = resolver.inflateBinding(layoutInflater, item, parent);
        return new BindingViewHolder(newBinding);
    }


    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, ViewTypeItem item) {
        BindingViewHolder bindingVH = (BindingViewHolder) holder;
        // item must be a SpanItem, so resolvers used with this adapter must return only SpanItem
        // entries.
        bindingVH.binding.setVariable(((SpanItem) item).variableId, ((ListItemSource) items).getItem(position));
    }
}
