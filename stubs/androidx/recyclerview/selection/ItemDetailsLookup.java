/**
 * Stand-in for recyclerview-selection's ItemDetailsLookup (not served here): tells the tracker
 * which item, if any, lies under a touch.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

public abstract class ItemDetailsLookup<K> {

    /** The details of the item under the event, or null when there is none. */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and key of one item. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
