/*
 * Applies one progress snapshot to the delete fragment. It sets the progress bar and the
 * completed-count text, and makes the dialog cancelable or not. DeleteMediaController builds one
 * per progress callback, with cancelable true only at 100.
 */
package app.media.delete;

import android.app.Dialog;

import com.tools.screenshot.media.delete.DeleteMediaFragment;

import java.util.Optional;

import app.viewmodel.ResultListener;

public class DeleteProgressUpdate implements ResultListener {
    public final boolean cancelable;
    public final String message;
    public final int progress;

    public DeleteProgressUpdate(int progress, boolean cancelable, String message) {
        this.progress = progress;
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void onResult(Object obj) {
        DeleteMediaFragment deleteMediaFragment = (DeleteMediaFragment) obj;
        // The dialog may be null; the cancelable flag is applied only when the dialog exists.
        Optional.ofNullable(deleteMediaFragment.getDialog()).ifPresent(new DialogCancelableConsumer(this));
        deleteMediaFragment.binding.progressBarDeleteMedia.setProgress(this.progress);
        deleteMediaFragment.binding.textMin.setText(this.message);
    }

    public void applyCancelable(Dialog dialog) {
        // Reached through DialogCancelableConsumer only when the fragment has a dialog.
        dialog.setCancelable(this.cancelable);
    }
}
