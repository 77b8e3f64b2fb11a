/*
 * Moves an overlay window by touch. ACTION_DOWN records the window's and the finger's start
 * positions, each ACTION_MOVE sets the window to its start plus the finger's offset and pushes the
 * layout to the WindowManager, and ACTION_UP runs upAction. When a click listener is set, a
 * gesture detector sees every event first, and a single tap fires the click instead. The params
 * object is the caller's and is changed in place.
 */
package app.ui.overlay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.GestureDetectorCompat;

public class DragTouchListener implements View.OnTouchListener {
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final View view;
    public Runnable upAction;
    public View.OnClickListener clickListener;
    public GestureDetectorCompat gestureDetector;
    public boolean invertY;
    public int startWindowY, startWindowX;
    public float startTouchY, startTouchX;

    public DragTouchListener(View view, WindowManager.LayoutParams params) {
        this.view = view;
        this.params = params;
        this.windowManager = (WindowManager)view.getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // Clearing the listener also drops the detector, so taps then fall through to drag
        // handling.
        gestureDetector = null;
        if (clickListener != null)
            gestureDetector = new GestureDetectorCompat(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                // Returning true makes onTouchEvent report the up event of a tap, so onTouch fires
                // the click and skips ACTION_UP, meaning upAction does not run on a tap.
                @Override public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouch(View view, MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            if (clickListener != null)
                clickListener.onClick(view);
            return true;
        }

        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            startWindowX = params.x;
            startWindowY = params.y;
            startTouchX = event.getRawX();
            startTouchY = event.getRawY();
            return true;
        case MotionEvent.ACTION_MOVE:
            // Example: window x 100, finger down at raw x 50, moved to 80, gives x 100 + 30 = 130.
            params.x = startWindowX + Math.round(event.getRawX() - startTouchX);
            int dY = Math.round(event.getRawY() - startTouchY);
            // Example: start y 200, finger moved down 30 px gives dY 30, so y becomes 230 with
            // invertY and 170 without.
            if (invertY)
                params.y = startWindowY + dY;
            else
                params.y = startWindowY - dY;
            windowManager.updateViewLayout(this.view, params);
            return true;
        case MotionEvent.ACTION_UP:
            if (upAction != null)
                upAction.run();
        }
        // ACTION_UP and any unhandled action return false after the switch.
        return false;
    }
}
