package app.media.delete;

import app.media.copy.BatchMediaTask;

import java.util.function.Consumer;

/**
 * Clears the task's observers. deleteMedia runs it in finally, before clearing runningTask.
 */
public final class TaskReleaseConsumer implements Consumer {
    public static final TaskReleaseConsumer INSTANCE = new TaskReleaseConsumer();

    private TaskReleaseConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BatchMediaTask) obj).clearObservers();
    }
}
