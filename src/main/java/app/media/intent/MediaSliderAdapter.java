package app.media.intent;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import analytics.event.EditableEvent;
import app.navigation.SafeNavController;
import util.IntentFormatter;
import com.tools.screenshot.R;
import com.tools.screenshot.common.fullscreen.FullscreenActivity;
import com.tools.screenshot.media.player.VideoPlayerActivity;
import com.tools.screenshot.media.slider.MediaSliderFragment;

import java.util.List;

/**
 * Pages over a list it does not copy, so item removals change the caller's list too.
 */
public class MediaSliderAdapter extends b.c0.a.a_2 {

    public final List<SliderItem> items;
    public final MediaSliderFragment fragment;

    public MediaSliderAdapter(MediaSliderFragment fragment, List<SliderItem> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }

    public void toggleFullscreen(View view) {
        FullscreenActivity activity = fragment.getFullscreenActivity();
        // Flips the current state, so repeated clicks alternate fullscreen on and off.
        activity.setFullscreen(!activity.isFullscreen());
    }

    public void playVideo(SliderItem item, View view) {
        // Navigates first, then logs a button event labelled media_slider_play_video.
        Bundle params = VideoPlayerActivity.buildArguments(item.uri);
        SafeNavController.fromFragment(fragment).navigate(R.id.action_mediaSliderFragment_to_videoPlayerActivity, params);
        Context context = view.getContext();
        EditableEvent event = EditableEvent.button();
        event.label = "media_slider_play_video";
        IntentFormatter.sendEvent(context, event);
    }

    public void removeItem(int position) {
        // position must lie in [0, size); the List contract throws IndexOutOfBoundsException
        // otherwise.
        items.remove(position);
        // Notify the pager and registered observers that the data changed
        synchronized(this){
            if(b!=null) b.onChanged();
        }
        a_6.notifyChanged();
    }
}
