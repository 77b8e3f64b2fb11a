/*
 * Sends one finished delete Task's Boolean result, through DeleteMediaTask.sendDeleteResult, to
 * each observer it is applied to.
 */
package app.media.delete;

import bolts.Task;

import java.util.function.Consumer;

import app.result.ResultListener;

public final class DeleteResultConsumer implements Consumer {
    public final Task task;

    public DeleteResultConsumer(Task task) {
        this.task = task;
    }

    @Override
    public final void accept(Object obj) {
        DeleteMediaTask.sendDeleteResult(this.task, (ResultListener) obj);
    }
}
