/**
 * Stand-in for recyclerview-selection's touch handling (not served here): a long press on an item
 * selects it; while a selection exists a tap on an item toggles it. The touch that changed the
 * selection is kept from the item's own click listener.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

class TouchHandler<K> implements RecyclerView.OnItemTouchListener {

    private final SelectionTracker<K> mTracker;
    private final ItemDetailsLookup<K> mDetailsLookup;
    private final GestureDetector mDetector;
    private boolean mHandled;

    TouchHandler(RecyclerView recyclerView, SelectionTracker<K> tracker, ItemDetailsLookup<K> detailsLookup) {
        mTracker = tracker;
        mDetailsLookup = detailsLookup;
        mDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                K key = keyUnder(e);
                if (key != null) {
                    mTracker.select(key);
                    mHandled = true;
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (!mTracker.hasSelection()) {
                    return false;
                }
                K key = keyUnder(e);
                if (key == null) {
                    return false;
                }
                if (mTracker.isSelected(key)) {
                    mTracker.deselect(key);
                } else {
                    mTracker.select(key);
                }
                mHandled = true;
                return true;
            }
        });
    }

    private K keyUnder(MotionEvent e) {
        ItemDetailsLookup.ItemDetails<K> details = mDetailsLookup.getItemDetails(e);
        return details != null ? details.getSelectionKey() : null;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHandled = false;
        }
        mDetector.onTouchEvent(e);
        // Taking the UP of a gesture that changed the selection cancels the item's click.
        return mHandled && e.getActionMasked() == MotionEvent.ACTION_UP;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
