package app.media.delete;

import android.content.Context;
import android.content.DialogInterface;

import app.core.android.kit.common.result.ResultListener;
import app.result.ResultNotifier;

import c.h_2;

/**
 * Delete flow gated on a dialog: run only shows the dialog, and the work starts from
 * onConfirmDelete.
 */
public class DeleteMediaTask extends ResultNotifier {
    public final ResultNotifier<Boolean> confirmCallback;

    public DeleteMediaTask(ResultNotifier<Boolean> resultNotifier) {
        this.confirmCallback = resultNotifier;
    }

    public static void sendDeleteResult(h_2 task, ResultListener resultListener) {
        resultListener.onResult(a.a.a.a.n.o0(task, Boolean.FALSE));
    }

    @Override
    public Object compute(Context context) {
        // Unsupported; this task works through run and the dialog callback instead.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object run(Context context) {
        // Asks for confirmation; deletion starts from the dialog's click listener
        d.g.b.c.f0.h_2.b0(context, new DeleteDialogClickListener(this));
        return null;
    }

    public void onConfirmDelete(DialogInterface dialogInterface, int i2) {
        // Listeners get onStart first, then startDelete runs when the confirmation supplier
        // delivers.
        forEachListener(ResultFinishConsumer.INSTANCE);
        this.confirmCallback.toSupplier().c(new DeleteItemHandler(this));
    }

    public Object startDelete(h_2 task) {
        forEachListener(new DeleteResultConsumer(task));
        return null;
    }
}
