package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract base type for resolvers providing a view type for a position in an {@link
 * ItemAdapter}.
 */
public abstract class ViewTypeResolver {

    public final Map<Integer, ViewTypeItem> viewTypes = new HashMap<>();

    public ViewTypeResolver(List<ViewTypeItem> viewTypeItems) {
        for (ViewTypeItem viewTypeItem : viewTypeItems) {
            // A later item with the same viewType replaces an earlier one. resolve should return
            // only registered items.
            this.viewTypes.put(viewTypeItem.viewType, viewTypeItem);
        }
    }

    public abstract ViewTypeItem resolve(ItemAdapter<?> adapter, int position);

    /**
     * Inflates the layout of item, unattached, and returns its binding. Resolvers whose layouts
     * have binding classes that inflate themselves override this.
     */
    public ViewDataBinding inflateBinding(LayoutInflater inflater, ViewTypeItem item, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, item.layoutRes, parent, false);
    }
}
