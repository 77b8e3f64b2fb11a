package app.media.delete;

import c.h_2;

import j$.util.function.Consumer;

import app.core.android.kit.common.result.ResultListener;

/**
 * Sends one task's delete result to each listener. A new instance is needed for each task.
 */
public final class DeleteResultConsumer implements Consumer {
    public final h_2 task;

    public DeleteResultConsumer(h_2 task) {
        this.task = task;
    }

    @Override // j$.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // j$.util.function.Consumer
    public final void accept(Object obj) {
        DeleteMediaTask.sendDeleteResult(this.task, (ResultListener) obj);
    }
}
