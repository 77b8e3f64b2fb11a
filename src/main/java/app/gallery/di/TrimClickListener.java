/*
 * Forwards a click on its view to the trim fragment's onTrimClicked, passing the editor activity
 * captured at construction together with the clicked view; the listener holds both references and
 * adds no logic of its own.
 */
package app.gallery.di;

import android.view.View;

import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public final class TrimClickListener implements View.OnClickListener {
    public final TrimVideoFragment trimFragment;
    public final EditVideoActivity editVideoActivity;

    public TrimClickListener(TrimVideoFragment trimVideoFragment, EditVideoActivity editVideoActivity) {
        this.trimFragment = trimVideoFragment;
        this.editVideoActivity = editVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.trimFragment.onTrimClicked(this.editVideoActivity, view);
    }
}
