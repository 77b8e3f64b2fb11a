package app.ui.adapter.selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import b.w.d.h_2;
import b.w.d.m0;

import com.tools.screenshot.R;

/**
 * Observes selection/deselection events.
 */
public class SelectionObserver<K> extends m0.b_2<K> implements ActionMode.Callback {

    public SelectionAdapter<K, ?> selectionAdapter;
    public final Toolbar toolbar;
    public final ActionModeCallback callback;
    public ActionMode actionMode;

    public SelectionObserver(Toolbar toolbar, ActionModeCallback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }


    @Override
    public void b() {
        // At most one action mode is open: one starts when g() holds and none is open, and it ends
        // once g() no longer holds.
        if (actionMode == null && selectionAdapter.selectionTracker.g())  {
            actionMode = toolbar.startActionMode(this);
        } else if (actionMode != null && !selectionAdapter.selectionTracker.g()) {
            actionMode.finish();
            actionMode = null;
        }

        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(((h_2) selectionAdapter.selectionTracker).a_6.size()));
        }

        // Editing is offered only while exactly one item is selected.
        if (actionMode != null) {
            // Checked after every event, so the edit action appears and disappears as the count in
            // a_6 moves to and from 1.
            actionMode.getMenu().findItem(R.id.edit)
                    .setVisible(((h_2) selectionAdapter.selectionTracker).a_6.size() == 1);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        callback.onCreateActionMode(mode, menu);
        // Returns true whatever the callback says, so the mode is always created. The callback
        // still records and changes the status bar color.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // If the mode is dismissed while g() still holds, restoreSelection runs before the
        // callback is told.
        if (selectionAdapter.selectionTracker.g()) {
            selectionAdapter.restoreSelection();
        }
        callback.onDestroyActionMode(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }
}
