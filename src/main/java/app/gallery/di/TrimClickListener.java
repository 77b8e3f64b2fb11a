package app.gallery.di;

import android.view.View;

import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.editor.video.TrimVideoFragment;

/**
 * Forwards clicks to onTrimClicked with the activity captured at construction, so the listener
 * holds both the fragment and the activity.
 */
public final /* synthetic */ class TrimClickListener implements View.OnClickListener {
    public final /* synthetic */ TrimVideoFragment trimFragment;
    public final /* synthetic */ EditVideoActivity editVideoActivity;

    public /* synthetic */ TrimClickListener(TrimVideoFragment trimVideoFragment, EditVideoActivity editVideoActivity) {
        this.trimFragment = trimVideoFragment;
        this.editVideoActivity = editVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.trimFragment.onTrimClicked(this.editVideoActivity, view);
    }
}
