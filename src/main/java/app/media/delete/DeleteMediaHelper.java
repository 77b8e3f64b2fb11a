/*
 * Runs one batch delete at a time and returns the uris its BatchMediaTask yields. runningTask is
 * set only during deleteMedia, and a call made while it is set throws DeleteInProgressException.
 * The finally block clears the task's observers before dropping it.
 */
package app.media.delete;

import android.net.Uri;

import app.media.copy.BatchMediaTask;
import app.media.copy.MediaTaskFactory;
import app.result.ResultListener;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class DeleteMediaHelper {
    public BatchMediaTask runningTask;
    public final MediaTaskFactory taskFactory;

    public DeleteMediaHelper(MediaTaskFactory mediaTaskFactory) {
        this.taskFactory = mediaTaskFactory;
    }

    public Collection<Uri> deleteMedia(String[] uris, ResultListener<Collection<Uri>> resultListener) {
        getRunningTask().ifPresent(DeleteInProgressGuard.INSTANCE);
        try {
            this.runningTask = new BatchMediaTask(this.taskFactory, toUriList(uris));
            this.runningTask.addObserver((ResultListener) resultListener);
            return this.runningTask.get();
        } finally {
            getRunningTask().ifPresent(TaskReleaseConsumer.INSTANCE);
            this.runningTask = null;
        }
    }

    public final Optional<BatchMediaTask> getRunningTask() {
        return Optional.ofNullable(this.runningTask);
    }

    public final List<Uri> toUriList(String[] uris) {
        // Each string goes through Uri.parse. A null array throws NullPointerException.
        return (List) Arrays.stream(uris).map(StringToUriFunction.INSTANCE).collect(Collectors.toList());
    }
}
