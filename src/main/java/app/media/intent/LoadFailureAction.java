/*
 * Result listener for when no slider items could be loaded from the intent: it shows a long toast
 * with the loading-failed message, then closes the fragment's activity.
 */
package app.media.intent;

import android.content.Context;
import android.widget.Toast;

import app.viewmodel.ResultListener;
import com.tools.screenshot.R;
import com.tools.screenshot.media.slider.MediaSliderFragment;

public class LoadFailureAction implements ResultListener {

    public static LoadFailureAction INSTANCE = new LoadFailureAction();

    @Override
    public void onResult(Object target) {
        MediaSliderFragment fragment = (MediaSliderFragment) target;
        // requireContext throws if the fragment is not attached, so this has to run before
        // finishActivity below.
        Context context = fragment.requireContext();
        Toast.makeText(context.getApplicationContext(),
                context.getString(R.string.loading_media_failed_message), Toast.LENGTH_LONG).show();
        fragment.finishActivity();
    }
}
