/*
 * Lets a row item react when its selection state changes.
 */
package app.ui.adapter.selection;

public interface SelectionStateListener {

    void onActiveChanged(boolean active);
}
