/*
 * Deletes media after the user confirms in a dialog and reports the outcome to its observers as a
 * Boolean. run only shows the dialog. Its positive button calls onConfirmDelete, which notifies
 * onStart and then runs removeTask. The finished Task reaches deliverResult through
 * DeleteDoneHandler, and each observer then gets that task's result, with false as the default.
 */
package app.media.delete;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tools.screenshot.R;

import app.result.ResultListener;
import app.result.ResultNotifier;

import app.util.AppHelpers;

import bolts.Task;

public class DeleteMediaTask extends ResultNotifier {
    public final ResultNotifier<Boolean> removeTask;

    public DeleteMediaTask(ResultNotifier<Boolean> removeTask) {
        this.removeTask = removeTask;
    }

    /**
     * Uses Boolean.FALSE as the fallback passed to getResultOrDefault.
     */
    public static void sendDeleteResult(Task task, ResultListener resultListener) {
        resultListener.onResult(AppHelpers.getResultOrDefault(task, Boolean.FALSE));
    }

    /**
     * Asks whether to delete the media; only the delete button reaches the listener.
     */
    public static void showConfirmDialog(Context context, DialogInterface.OnClickListener listener) {
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.delete_media_title)
                .setMessage(R.string.delete_media_message)
                .setPositiveButton(R.string.delete, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public Object compute(Context context) {
        // Direct computation is unsupported. This task works only through run.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object run(Context context) {
        // Asks for confirmation; deletion starts from the dialog's click listener
        showConfirmDialog(context, new DeleteDialogClickListener(this));
        // Returns null at once. The outcome reaches observers later, and only if the user
        // confirms.
        return null;
    }

    public void onConfirmDelete(DialogInterface dialogInterface, int which) {
        // Listeners get onStart first, then deliverResult runs when the background delete
        // finishes.
        notifyObservers(ResultStartConsumer.INSTANCE);
        this.removeTask.toSupplier().continueWith(new DeleteDoneHandler(this));
    }

    public Object deliverResult(Task task) {
        notifyObservers(new DeleteResultConsumer(task));
        return null;
    }
}
