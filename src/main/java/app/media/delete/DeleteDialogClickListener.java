/*
 * The confirm dialog sets this as its positive-button listener. It passes that click, with the
 * dialog and button index, to DeleteMediaTask.onConfirmDelete, which starts the delete.
 */
package app.media.delete;

import android.content.DialogInterface;

public final class DeleteDialogClickListener implements DialogInterface.OnClickListener {
    public final DeleteMediaTask deleteTask;

    public DeleteDialogClickListener(DeleteMediaTask deleteMediaTask) {
        this.deleteTask = deleteMediaTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.deleteTask.onConfirmDelete(dialogInterface, which);
    }
}
