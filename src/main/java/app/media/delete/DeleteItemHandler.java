package app.media.delete;

import c.d_2;
import c.h_2;

/**
 * Passed to c on the confirmation supplier; it forwards that h_2 to startDelete.
 */
public final class DeleteItemHandler implements d_2 {
    public final DeleteMediaTask deleteTask;

    public DeleteItemHandler(DeleteMediaTask deleteMediaTask) {
        this.deleteTask = deleteMediaTask;
    }

    @Override // c.d_2
    public final Object a(h_2 task) {
        return this.deleteTask.startDelete(task);
    }
}
