/*
 * Maps a touch event to the selection details of the row beneath it, using the key provider for
 * that row's key.
 */
package app.ui.adapter.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementation of ItemDetailsLookup for RecyclerView.
 */
public class SelectionDetailsLookup<K> extends ItemDetailsLookup<K> {

    public final RecyclerView recyclerView;
    public final SelectionKeyProvider<K> keyProvider;

    public SelectionDetailsLookup(RecyclerView recyclerView, SelectionKeyProvider<K> keyProvider) {
          this.recyclerView = recyclerView;
          this.keyProvider = keyProvider;
        }

    @Override
    public ItemDetails<K> getItemDetails(MotionEvent e) {
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
            final int position = recyclerView.getChildAdapterPosition(view);
            // A child found under the touch can still lack an adapter position, for example while
            // adapter changes await layout; then, as with no child, null is returned.
            if (position != RecyclerView.NO_POSITION) {
                return new SelectionItemDetails<K>(keyProvider, position);
            }
        }
        return null;
    }
}
