package app.ui.adapter;

import java.util.Collections;

/**
 * A trivial ViewTypeResolver implementation that always returns the same ViewType entry.
 */
public class SingleViewTypeResolver extends ViewTypeResolver {

    public final ViewTypeItem defaultItem;

    public SingleViewTypeResolver(ViewTypeItem viewTypeItem) {
        super(Collections.singletonList(viewTypeItem));
        this.defaultItem = viewTypeItem;
    }

    @Override
    public ViewTypeItem resolve(ItemAdapter<?> adapter, int position) {
        // Ignores adapter and position. Every row gets the one registered item, so the adapter has
        // a single view type.
        return defaultItem;
    }
}
