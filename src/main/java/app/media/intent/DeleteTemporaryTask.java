/*
 * Wraps deletion of a temporary slider list's media as a Callable, so that
 * SliderItemList.scheduleTempCleanup can start it on a background thread. call returns the list of
 * URIs it deleted.
 */
package app.media.intent;

import app.media.copy.MediaTaskFactory;

import java.util.concurrent.Callable;

public final class DeleteTemporaryTask implements Callable {

    public final SliderItemList items;
    public final MediaTaskFactory taskFactory;

    public DeleteTemporaryTask(SliderItemList items, MediaTaskFactory taskFactory) {
        this.items = items;
        this.taskFactory = taskFactory;
    }

    @Override
    public final Object call() {
        return items.deleteTemporary(taskFactory);
    }
}
