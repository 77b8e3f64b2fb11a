/*
 * Reacts to a failed trim that has no specific action: it restores the trim controls via
 * TrimVisibilityAction, then shows a long centered toast with the generic error message.
 */
package app.gallery.di;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.viewmodel.Listener;
import common.AppUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public class TrimUnknownErrorAction extends TrimVisibilityAction {

    /**
     * Shared instance that handleTrimResult substitutes whenever the task has an error.
     */
    public static final Listener instance = new TrimUnknownErrorAction();

    @Override
    public void onEvent(Object target) {
        super.onEvent(target);
        TrimVideoFragment trimFragment = (TrimVideoFragment) target;
        Context context = trimFragment.requireContext();
        AppUtils.showToast(
                context,
                context.getString(R.string.unknown_error_message),
                Toast.LENGTH_LONG,
                Gravity.CENTER);
    }
}
