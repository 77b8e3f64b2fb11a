package app.gallery.di;

import android.view.View;

import com.tools.screenshot.media.editor.video.TrimVideoFragment;

/**
 * Click listener that forwards the clicked view to the fragment's onExitClicked.
 */
public final /* synthetic */ class TrimExitClickListener implements View.OnClickListener {
    public final /* synthetic */ TrimVideoFragment trimFragment;

    public /* synthetic */ TrimExitClickListener(TrimVideoFragment trimVideoFragment) {
        this.trimFragment = trimVideoFragment;
    }

    @Override
    public final void onClick(View view) {
        this.trimFragment.onExitClicked(view);
    }
}
