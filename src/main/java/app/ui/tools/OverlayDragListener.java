/*
 * Resizes a floating overlay while the user drags a handle. ACTION_DOWN records the raw touch
 * position, and each ACTION_MOVE turns the movement since the previous event into a size change.
 * That change is applied equally to width and height, clamped to sizeRange and pushed to the
 * window manager.
 */
package app.ui.tools;

import android.annotation.SuppressLint;
import android.util.Range;
import android.view.MotionEvent;
import android.view.View;

import app.ui.overlay.FloatingView;

public class OverlayDragListener implements View.OnTouchListener {

    public final FloatingView overlay;
    public final Range<Integer> sizeRange;
    public float lastRawX;
    public float lastRawY;

    public OverlayDragListener(FloatingView overlay, Range<Integer> sizeRange) {
        this.overlay = overlay;
        this.sizeRange = sizeRange;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Consuming DOWN is needed for the view to keep receiving the MOVE events that follow.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            return true;

        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

            // Grow or shrink both sides by the larger drag distance, kept within the allowed size range.
            int dx = Math.round(event.getRawX() - lastRawX);
            int dy = Math.round(event.getRawY() - lastRawY);
            // Example: moving 30 px right and 10 px up gives dx=30, dy=-10, delta=30, so a 400x400
            // overlay becomes 430x430 if the range allows; moving (-20, -5) shrinks it by 5.
            int delta = Math.max(dx, dy);

            int widthTargetPx = (overlay.params.width + delta);
            int heightTargetPx = (overlay.params.height + delta);

            overlay.params.width = sizeRange.clamp(widthTargetPx);
            overlay.params.height = sizeRange.clamp(heightTargetPx);

            overlay.windowManager.updateViewLayout(overlay.view, overlay.params);
            // Resetting the baseline makes each MOVE apply only its own increment instead of
            // re-adding the whole drag.
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();
            return true;

        } else {
            // Up, cancel and other actions are not consumed.
            return false;
        }
    }
}
