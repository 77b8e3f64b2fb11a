/*
 * Click listener for a page's image that asks the adapter to toggle immersive full screen.
 */
package app.media.intent;

import android.view.View;

public final class ToggleFullscreenClick implements View.OnClickListener {

    public final MediaSliderAdapter adapter;

    public ToggleFullscreenClick(MediaSliderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.toggleFullscreen(view);
    }
}
