package app.media.delete;

import bolts.Continuation;
import bolts.Task;

/**
 * Passed to continueWith on the background delete; it forwards that Task to deliverResult.
 */
public final class DeleteDoneHandler implements Continuation {
    public final DeleteMediaTask deleteTask;

    public DeleteDoneHandler(DeleteMediaTask deleteMediaTask) {
        this.deleteTask = deleteMediaTask;
    }

    @Override
    public final Object then(Task task) {
        return this.deleteTask.deliverResult(task);
    }
}
