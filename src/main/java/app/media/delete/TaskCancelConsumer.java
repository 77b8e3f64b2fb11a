/*
 * Cancels the BatchMediaTask it is given. cancelDelete applies it to the running task, so it does
 * nothing when none is running.
 */
package app.media.delete;

import app.media.copy.BatchMediaTask;

import java.util.function.Consumer;

public final class TaskCancelConsumer implements Consumer {
    public static final TaskCancelConsumer INSTANCE = new TaskCancelConsumer();

    private TaskCancelConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((BatchMediaTask) obj).cancel();
    }
}
