package app.media.delete;

import android.app.Dialog;

import com.tools.screenshot.media.delete.DeleteMediaFragment;

import j$.util.Optional;

import app.core.android.kit.common.viewmodel.ViewStateListener;

/**
 * Progress snapshot applied to DeleteMediaFragment: bar value, text, and whether the dialog can be
 * cancelled.
 */
public class DeleteProgressUpdate implements ViewStateListener {
    public final boolean cancelable;
    public final String message;
    public final int progress;

    public DeleteProgressUpdate(int i, boolean z, String str) {
        this.progress = i;
        this.cancelable = z;
        this.message = str;
    }

    @Override
    public void onResult(Object obj) {
        DeleteMediaFragment deleteMediaFragment = (DeleteMediaFragment) obj;
        // i0 may be null; the cancelable flag is applied only when the dialog exists.
        Optional.ofNullable(deleteMediaFragment.i0).ifPresent(new DialogCancelableConsumer(this));
        deleteMediaFragment.binding.progressBar.setProgress(this.progress);
        // The text is a number set by the controller, not a formatted message.
        deleteMediaFragment.binding.progressText.setText(this.message);
    }

    public void applyCancelable(Dialog dialog) {
        dialog.setCancelable(this.cancelable);
    }
}
