/*
 * Forwards a click on any view to the slider fragment's delete handler, passing the clicked view
 * along unchanged and keeping no other state.
 */
package app.media.intent;

import android.view.View;

import com.tools.screenshot.media.slider.MediaSliderFragment;

public final class DeleteClickListener implements View.OnClickListener {

    public final MediaSliderFragment fragment;

    public DeleteClickListener(MediaSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.onDeleteClick(view);
    }
}
