/*
 * Switches the trim screen into its busy state, animating the change in the trim container and
 * swapping the trim controls for the progress view; TrimVisibilityAction performs the reverse
 * swap.
 */
package app.gallery.di;

import android.transition.TransitionManager;
import android.view.View;

import app.viewmodel.Listener;

import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public class TrimProgressAction implements Listener {

    public static final Listener instance = new TrimProgressAction();

    @Override
    public void onEvent(Object target) {
        TrimVideoFragment trimFragment = (TrimVideoFragment) target;
        TransitionManager.beginDelayedTransition(trimFragment.getBinding().trimViewContainer);
        trimFragment.getBinding().trimView.setVisibility(View.GONE);
        trimFragment.getBinding().trimProgressView.setVisibility(View.VISIBLE);
    }
}
