/*
 * Routes a click on its view to the trim fragment's onExitClicked handler with the clicked view;
 * the listener keeps only the fragment reference.
 */
package app.gallery.di;

import android.view.View;

import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public final class TrimExitClickListener implements View.OnClickListener {
    public final TrimVideoFragment trimFragment;

    public TrimExitClickListener(TrimVideoFragment trimVideoFragment) {
        this.trimFragment = trimVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        this.trimFragment.onExitClicked(view);
    }
}
