/*
 * Reacts to a rejected trim range: as a TrimVisibilityAction it first shows the trim controls and
 * hides the progress view, then shows a short centered toast asking for a minimum trim duration.
 */
package app.gallery.di;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import app.viewmodel.Listener;
import common.AppUtils;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public class TrimMinDurationFailureAction extends TrimVisibilityAction {

    /**
     * Shared stateless instance that TrimVideoRepository.trimVideo returns on an invalid range.
     */
    public static final Listener instance = new TrimMinDurationFailureAction();

    @Override
    public void onEvent(Object target) {
        super.onEvent(target);
        TrimVideoFragment trimFragment = (TrimVideoFragment) target;
        Context context = trimFragment.requireContext();
        AppUtils.showToast(
                context,
                context.getString(R.string.select_min_trim_duration_msg),
                Toast.LENGTH_SHORT,
                Gravity.CENTER);
    }
}
