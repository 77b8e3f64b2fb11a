package app.media.delete;

import app.media.copy.BatchMediaTask;

import j$.util.function.Consumer;

/**
 * Calls release on the task. deleteMedia runs it in finally, before clearing runningTask.
 */
public final class TaskReleaseConsumer implements Consumer {
    public static final TaskReleaseConsumer INSTANCE = new TaskReleaseConsumer();

    private TaskReleaseConsumer() {
    }

    @Override // j$.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // j$.util.function.Consumer
    public final void accept(Object obj) {
        ((BatchMediaTask) obj).release();
    }
}
