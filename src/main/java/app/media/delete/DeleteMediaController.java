/*
 * Runs media deletion for the view model layer and turns the helper's callbacks into posted UI
 * commands. deleteUris passes the shared deleteCallback to DeleteMediaHelper, which reports start,
 * percent progress and the deleted uris. Progress becomes a DeleteProgressUpdate on
 * resultLiveData, and the final collection becomes a DeletedUrisResultCommand on listenerLiveData.
 * cancelDelete reaches the same helper to cancel whatever task is running.
 */
package app.media.delete;

import android.net.Uri;

import app.result.ResultListener;
import app.result.ResultNotifications;
import app.viewmodel.ViewModelHolder;

import java.util.Collection;
import java.util.Collections;

public class DeleteMediaController extends ViewModelHolder {
    public final ResultListener<Collection<Uri>> deleteCallback = new ResultListener() {
        @Override
        public void onProgressPercent(int progress) {
            // Progress 40 with 3 items done yields progress 40, not cancelable, and message "3".
            // With no running task the message is "0".
            ViewModelHolder holder = DeleteMediaController.this;
            // The dialog may be dismissed only once the deletion has reached 100
            DeleteProgressUpdate progressUpdate = new DeleteProgressUpdate(progress, progress == 100, String.valueOf(DeleteMediaController.this.deleteMediaHelper.getRunningTask().map(CompletedCountFunction.INSTANCE).orElse(0)));
            holder.resultLiveData.postValue(progressUpdate);
        }

        @Override
        public void onResult(Object result) {
            Collection collection = (Collection) result;
            ViewModelHolder holder = DeleteMediaController.this;
            DeletedUrisResultCommand command = new DeletedUrisResultCommand(collection);
            holder.listenerLiveData.postValue(command);
        }

        @Override
        public void onStart() {
            ResultNotifications.notifyStart(this);
        }
    };
    public final DeleteMediaHelper deleteMediaHelper;

    public DeleteMediaController(DeleteMediaHelper deleteMediaHelper) {
        this.deleteMediaHelper = deleteMediaHelper;
    }

    public void cancelDelete() {
        // Does nothing when no delete is running.
        this.deleteMediaHelper.getRunningTask().ifPresent(TaskCancelConsumer.INSTANCE);
    }

    public Collection deleteUris(String[] uris) {
        Collection<Uri> deletedUris = Collections.emptyList();
        try {
            // A concurrent call's DeleteInProgressException is logged and the empty list
            // is returned. Other exceptions still propagate.
            deletedUris = this.deleteMediaHelper.deleteMedia(uris, this.deleteCallback);
        } catch (DeleteInProgressException e) {
            timber.log.Timber.d(e);
        }
        return deletedUris;
    }
}
