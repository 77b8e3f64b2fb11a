/*
 * Tracks the trim range in milliseconds as the range bar pins move, pausing and seeking the
 * preview to the moved pin and refreshing the start and end labels; TrimPlayPauseClickListener
 * reads the same two fields to decide what to play. Each callback is logged as an analytics event,
 * even when no pin value changed.
 */
package app.gallery.di;

import android.content.Context;

import app.events.item.ContentItem;
import common.AppUtils;

import com.appyvet.materialrangebar.RangeBar;
import com.tools.screenshot.media.editor.video.TrimVideoFragment;

public class TrimRangeBarListener implements RangeBar.OnRangeBarChangeListener {

    /**
     * Both start at zero until the first callback; the left value can end up past the right, so
     * the labels use min and max.
     */
    public long leftMillis;
    public long rightMillis;

    public final TrimVideoFragment trimFragment;

    public TrimRangeBarListener(TrimVideoFragment trimFragment) {
        this.trimFragment = trimFragment;
    }

    @Override
    public void onRangeChangeListener(
            RangeBar rangeBar,
            int leftPinIndex,
            int rightPinIndex,
            String leftPinValue,
            String rightPinValue) {
        timber.log.Timber.d(
                "leftPinIndex=%d, rightPinIndex=%d, leftPinValue=%s, rightPinValue=%s",
                leftPinIndex, rightPinIndex, leftPinValue, rightPinValue);

        Long newValue = null;

        // Pin index times tick interval, rounded, gives the position; for example index 4 at a
        // tick interval of 250 gives 1000.
        long leftNewValue = Math.round(rangeBar.getTickInterval() * leftPinIndex);
        // When both pins change in one callback, both are updated and the player seeks to the left.
        if (leftMillis != leftNewValue) {

            newValue = leftMillis = leftNewValue;
        }

        long rightNewValue = Math.round(rangeBar.getTickInterval() * rightPinIndex);
        if (rightMillis != rightNewValue) {
            rightMillis = rightNewValue;
            // The seek goes to the right pin's new value only when the left pin did not change in
            // this callback.
            newValue = newValue != null ? newValue : rightNewValue;
        }

        if (newValue != null) {
            trimFragment.presenter.pause();
            trimFragment.presenter.seekTo(newValue);
            long minMillis = Math.min(leftMillis, rightMillis);
            trimFragment.getBinding().trimStartTime.setText(AppUtils.formattedTime(minMillis));
            updateMaxLabel();
        }

        Context context = rangeBar.getContext();
        ContentItem item = new ContentItem();
        item.itemType = "range_bar";
        item.itemId = "video_trimmer";
        AppUtils.logEvent(context, item);
    }

    public final void updateMaxLabel() {
        long maxMillis = Math.max(leftMillis, rightMillis);
        trimFragment.getBinding().trimEndTime.setText(AppUtils.formattedTime(maxMillis));
    }
}
