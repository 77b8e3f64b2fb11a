/*
 * Base action that returns the trim screen to its idle state, animating the container, showing the
 * trim controls and hiding the progress view; each shown subclass calls it first, then adds a
 * toast or a preview.
 */
package app.gallery.di;

import android.transition.TransitionManager;
import android.view.View;

import app.viewmodel.Listener;

import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public abstract class TrimVisibilityAction implements Listener {

    @Override
    public void onEvent(Object target) {
        TrimVideoFragment trimFragment = (TrimVideoFragment) target;
        TransitionManager.beginDelayedTransition(trimFragment.getBinding().trimViewContainer);
        trimFragment.getBinding().trimView.setVisibility(View.VISIBLE);
        trimFragment.getBinding().trimProgressView.setVisibility(View.GONE);
    }
}
