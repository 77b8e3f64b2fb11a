package app.ui.adapter;

/**
 * A simple {@link ViewTypeItem} implementation that also defines the binding variable id
 * that receives the item.
 */
public class SpanItem extends ViewTypeItem {

    public final int variableId;

    /**
     * Creates a new instance of SpanItem.
     *
     * @param layoutId the id of the layout assigned to this view type.
     * @param variableId the binding variable id that receives the item.
     */
    public SpanItem(int layoutId, int variableId) {
        // Defaults the view type to 0, which is enough when this is the adapter's only view type.
        this(0, layoutId, variableId);
    }

    public SpanItem(int viewType, int layoutId, int variableId) {
        super(viewType, layoutId);
        this.variableId = variableId;
    }
}
