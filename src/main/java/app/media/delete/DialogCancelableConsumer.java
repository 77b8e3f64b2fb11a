/*
 * Applies the update's cancelable flag to a dialog. DeleteProgressUpdate passes it to
 * Optional.ifPresent, so a missing dialog is skipped.
 */
package app.media.delete;

import android.app.Dialog;

import java.util.function.Consumer;

public final class DialogCancelableConsumer implements Consumer {
    public final DeleteProgressUpdate update;

    public DialogCancelableConsumer(DeleteProgressUpdate deleteProgressUpdate) {
        this.update = deleteProgressUpdate;
    }

    @Override
    public final void accept(Object obj) {
        this.update.applyCancelable((Dialog) obj);
    }
}
