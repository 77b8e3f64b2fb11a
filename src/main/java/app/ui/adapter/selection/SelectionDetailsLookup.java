package app.ui.adapter.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.w.d.s;

/**
 * Implementation of ItemDetailsLookup for RecyclerView.
 */
public class SelectionDetailsLookup<K> extends s<K> {

    public final RecyclerView recyclerView;
    public final SelectionKeyProvider<K> keyProvider;

    public SelectionDetailsLookup(RecyclerView recyclerView, SelectionKeyProvider<K> keyProvider) {
          this.recyclerView = recyclerView;
          this.keyProvider = keyProvider;
        }

    @Override
    public a_2<K> a(MotionEvent e) {
        // Returns null when no child is under the touch or the child has no adapter position, so
        // no details exist there.
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
            final int position = recyclerView.K(view);
            if (position != RecyclerView.NO_POSITION) {
                return new SelectionItemDetails<K>(keyProvider, position);
            }
        }
        return null;
    }
}
