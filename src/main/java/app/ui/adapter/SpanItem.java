package app.ui.adapter;

/**
 * A simple {@link ViewTypeItem} implementation that also defines the binding variable id
 * that receives the item.
 */
public class SpanItem extends ViewTypeItem {

    public final int spanIndex;

    /**
     * Creates a new instance of SpanItem.
     *
     * @param layoutId the id of the layout assigned to this view type.
     * @param spanIndex the binding variable id that receives the item.
     */
    public SpanItem(int layoutId, int spanIndex) {
        // Defaults the view type to 0, which is enough when this is the adapter's only view type.
        this(0, layoutId, spanIndex);
    }

    public SpanItem(int viewType, int layoutId, int spanIndex) {
        super(viewType, layoutId);
        this.spanIndex = spanIndex;
    }
}
