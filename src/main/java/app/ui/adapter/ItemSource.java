package app.ui.adapter;

/**
 * Interface marker for sources providing data items to an adapter.
 */
public interface ItemSource {

}
