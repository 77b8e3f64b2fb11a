/*
 * Toggles playback of the trim preview through the fragment's presenter, limits play to the range
 * held by the fragment's TrimRangeBarListener, and logs every click as an analytics event.
 */
package app.gallery.di;

import android.content.Context;
import android.view.View;

import app.events.item.ContentItem;
import common.AppUtils;

import com.tools.screenshot.media.editor.video.TrimVideoFragment;

/**
 * Listen for clicks on the play/pause button, to toggle play/pause state of the video trim preview.
 */
public class TrimPlayPauseClickListener implements View.OnClickListener {
    public final TrimVideoFragment trimFragment;

    public TrimPlayPauseClickListener(TrimVideoFragment trimFragment) {
        this.trimFragment = trimFragment;
    }

    @Override
    public void onClick(View v) {
        if (trimFragment.presenter.videoView.isPlaying()) {
            trimFragment.presenter.pause();
        } else {
            TrimRangeBarListener trimRange = trimFragment.trimRange;
            // With both pins at the same position, such as 3000 and 3000, the range is empty and
            // play is skipped; the click is still logged below.
            if (trimRange.leftMillis != trimRange.rightMillis) {
                trimFragment.presenter.seekTo(trimRange.leftMillis);
                trimFragment.presenter.endPositionMillis = trimRange.rightMillis;
                trimFragment.presenter.play();
            }
        }
        Context context = v.getContext();
        ContentItem item = ContentItem.button();
        item.itemId = "play_pause_video_trimmer";
        AppUtils.logEvent(context, item);
    }
}
