/*
 * Click listener for a page's video icon. It asks the adapter to play the item captured when the
 * page was built, passing along the clicked view.
 */
package app.media.intent;

import android.view.View;

public final class PlayVideoClick implements View.OnClickListener {

    public final MediaSliderAdapter adapter;
    public final SliderItem item;

    public PlayVideoClick(MediaSliderAdapter adapter, SliderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.playVideo(item, view);
    }
}
