/*
 * Bridges a dialog button press back to ActionModeCallback: the names and action mode fixed at
 * construction are passed, with the dialog and the pressed option, to confirmDelete.
 */
package app.capture.ui;

import android.content.DialogInterface;
import android.view.ActionMode;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    public final ActionModeCallback callback;

    public final String[] names;
    public final ActionMode actionMode;

    public ActionDialogClickListener(final ActionModeCallback callback,
                                     final String[] names,
                                     final ActionMode actionMode) {
        super();
        this.callback = callback;
        this.names = names;
        this.actionMode = actionMode;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int option) {
        // option is the index or button value Android supplies for the press, forwarded unchanged.
        callback.confirmDelete(names, actionMode, dialogInterface, option);
    }
}
