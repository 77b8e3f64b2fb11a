package app.ui.adapter;

/**
 * Describes a type of view backed by a layout resource.
 */
public class ViewTypeItem {

  /** The view type id for this item. */
  public final int viewType;

  /** The layout resource assigned to this view type. */
  public final int layoutRes;

  /**
   * viewType is the key under which ViewTypeResolver registers this item.
   */
  public ViewTypeItem(int viewType, int layoutRes) {
    this.viewType = viewType;
    this.layoutRes = layoutRes;
  }
}
