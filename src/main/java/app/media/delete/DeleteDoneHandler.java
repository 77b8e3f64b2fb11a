package app.media.delete;

import bolts.Continuation;
import bolts.Task;

/**
 * Passed to continueWith on the confirmation supplier; it forwards that Task to startDelete.
 */
public final class DeleteItemHandler implements Continuation {
    public final DeleteMediaTask deleteTask;

    public DeleteItemHandler(DeleteMediaTask deleteMediaTask) {
        this.deleteTask = deleteMediaTask;
    }

    @Override // bolts.Continuation
    public final Object then(Task task) {
        return this.deleteTask.startDelete(task);
    }
}
