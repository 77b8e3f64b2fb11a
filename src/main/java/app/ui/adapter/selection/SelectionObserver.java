package app.ui.adapter.selection;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.selection.SelectionTracker;

import com.tools.screenshot.R;

/**
 * Observes selection/deselection events.
 */
public class SelectionObserver<K> extends SelectionTracker.SelectionObserver<K> implements ActionMode.Callback {

    public SelectionAdapter<K, ?> selectionAdapter;
    public final Toolbar toolbar;
    public final ActionModeCallback callback;
    public ActionMode actionMode;

    public SelectionObserver(Toolbar toolbar, ActionModeCallback callback) {
        this.toolbar = toolbar;
        this.callback = callback;
    }


    @Override
    public void onSelectionChanged() {
        // At most one action mode is open: one starts when hasSelection() holds and none is open,
        // and it ends once hasSelection() no longer holds.
        if (actionMode == null && selectionAdapter.selectionTracker.hasSelection())  {
            actionMode = toolbar.startActionMode(this);
        } else if (actionMode != null && !selectionAdapter.selectionTracker.hasSelection()) {
            actionMode.finish();
            actionMode = null;
        }

        if (actionMode != null) {
            actionMode.setTitle(String.valueOf(selectionAdapter.selectionTracker.getSelection().size()));
        }

        // Editing is offered only while exactly one item is selected.
        if (actionMode != null) {
            // Checked after every event, so the edit action appears and disappears as the count in
            // the selection moves to and from 1.
            actionMode.getMenu().findItem(R.id.edit)
                    .setVisible(selectionAdapter.selectionTracker.getSelection().size() == 1);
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
        // If the mode is dismissed while hasSelection() still holds, restoreSelection runs before the
        // callback is told.
        if (selectionAdapter.selectionTracker.hasSelection()) {
            selectionAdapter.restoreSelection();
        }
        callback.onDestroyActionMode(mode);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }
}
