/*
 * ViewPager adapter with one page per slider item. It stores the list it is given, not a copy, so
 * removeItem changes that list for every holder of it. instantiateItem inflates and binds each
 * page and returns the page view itself as the key, which isViewFromObject compares by identity.
 * Taps on a page call back into toggleFullscreen and playVideo through small listener classes.
 * Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged makes the pager drop
 * and rebuild every page.
 */
package app.media.intent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import app.events.item.ContentItem;
import app.navigation.SafeNavController;
import app.ui.binding.MediaTypeImageBinding;
import app.util.AppHelpers;
import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenActivity;
import com.tools.screenshot.media.player.VideoPlayerActivity;
import com.tools.screenshot.media.slider.MediaSliderFragment;

import java.util.List;

public class MediaSliderAdapter extends PagerAdapter {

    /**
     * When ShowItemsAction builds the adapter, this is the same list as SliderItemList.models, so
     * removeItem also shrinks that list.
     */
    public final List<SliderItem> items;
    public final MediaSliderFragment fragment;

    public MediaSliderAdapter(MediaSliderFragment fragment, List<SliderItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Each page is the slider item layout bound to its item: a tap toggles full screen and the
     * video icon plays the video.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SliderItem item = items.get(position);
        View page = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_media_slider, container, false);
        MediaTypeImageBinding binding = new MediaTypeImageBinding(null, page);
        binding.setItem(item);
        // Applies the item binding at once rather than on a later frame, so the page is filled in
        // before it is added.
        binding.executePendingBindings();
        binding.imageView.setOnClickListener(new ToggleFullscreenClick(this));
        // Captures this position's item when the page is built, so the icon plays the item the
        // page shows.
        binding.videoIcon.setOnClickListener(new PlayVideoClick(this, item));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after a removal, since a page's position can no longer be trusted.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void toggleFullscreen(View view) {
        FullscreenActivity activity = fragment.getFullscreenActivity();
        // Inverts the current state: full screen turns immersive mode off, and normal view turns
        // it on.
        activity.setImmersive(!activity.isFullscreen());
    }

    public void playVideo(SliderItem item, View view) {
        // Navigates to the video player with the item's URI as its arguments, then logs a button
        // event with a fixed item id.
        Bundle params = VideoPlayerActivity.buildArguments(item.uri);
        SafeNavController.fromFragment(fragment).navigate(R.id.action_mediaSliderFragment_to_videoPlayerActivity, params);
        Context context = view.getContext();
        ContentItem event = ContentItem.button();
        event.itemId = "media_slider_play_video";
        AppHelpers.logEvent(context, event);
    }

    public void removeItem(int position) {
        // position must be in 0..size-1, or List.remove throws IndexOutOfBoundsException. For
        // example, removing 1 from three items moves the old item 2 to position 1.
        items.remove(position);
        // Notify the pager and registered observers that the data changed
        notifyDataSetChanged();
    }
}
