/*
 * Shows a view as an overlay window and, optionally, lets it be dragged with its position saved.
 * Builder collects options; build fills default layout params when none are given, applies a size,
 * restores a saved position and arranges to store it on release, and attaches a DragTouchListener
 * when draggable. The same LayoutParams object is shared by the FloatingView, the drag listener
 * and the save task, so drags are what get stored. show adds the view only when the overlay
 * permission needs no request.
 */
package app.ui.overlay;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import d.a.a.a.b.permission.Permission;
import d.a.a.a.b.preference.SettingsStore;

import app.util.AppHelpers;

import bolts.Task;

import com.google.common.base.Preconditions;

import timber.log.Timber;

/**
 * A floating view that is added to the window using {@link WindowManager#addView(View, ViewGroup.LayoutParams)}.
 */
public class FloatingView {
    public final View view;
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;

    /**
     * Reflects only what show and hide set, not the window's real state.
     */
    public boolean isShowing = false;

    FloatingView(View view, WindowManager.LayoutParams params, WindowManager windowManager) {
        this.view = view;
        this.params = params;
        this.windowManager = windowManager;
    }

    public boolean show() {
        // Without permission nothing is added and the earlier isShowing value is returned
        // unchanged.
        if (!Permission.createOverlayPermission().needsRequest(view.getContext())) {
            windowManager.addView(view, params);
            isShowing = true;
        }
        return isShowing;
    }

    public void hide() {
        // Failures from removal are caught and passed to Timber.e, and isShowing is cleared either
        // way.
        try {
            windowManager.removeView(view);
        } catch (Throwable e) {
            Timber.e(e);
        }
        isShowing = false;
    }

    /**
     * Like hide, but uses the WindowManager's immediate removal; errors are logged and isShowing
     * is cleared.
     */
    public void hideImmediately() {
        try {
            windowManager.removeViewImmediate(view);
        } catch (Throwable e) {
            Timber.e(e);
        }
        isShowing = false;
    }

    public static class Builder {
        public final Context context;
        public View view;
        public WindowManager.LayoutParams layoutParams;
        /**
         * Used only when build creates the layout params; a positionKey replaces it with
         * NO_GRAVITY.
         */
        public int gravity = Gravity.CENTER;
        public boolean draggable;
        public Runnable upAction;
        public View.OnClickListener clickListener;
        // Set by callers (true / null) but not read by build().
        public boolean clickable;
        public View.OnTouchListener touchListener;
        public boolean removable;
        public View.OnTouchListener dragListener;
        public Runnable removeListener;
        public String positionKey;
        public boolean invertY;
        public Point size;

        public Builder(Context context) {
            this.context = context;
        }

        public FloatingView build() {
            Preconditions.checkNotNull(view, "Must provide view!");

            // Caller-supplied params skip all these defaults, though size and positionKey still
            // overwrite their fields.
            if (layoutParams == null) {
                layoutParams = new WindowManager.LayoutParams();
                layoutParams.format = PixelFormat.TRANSLUCENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = gravity;
                layoutParams.x = 0;
                layoutParams.y = 0;
                // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for overlay windows;
                // earlier versions use TYPE_PHONE.
                layoutParams.type = AppHelpers.isAtLeastOreo()
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                // The window never takes focus, touches outside it go to windows behind, and it is
                // told of outside touches.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            }

            if (size != null) {
                layoutParams.width = size.x;
                layoutParams.height = size.y;
            }

            SettingsStore store;
            if (positionKey != null) {
                store = SettingsStore.get(context);
                // Prefilled with (0, 0) before getPoint is given it.
                Point point = new Point(0, 0);
                store.getPoint(positionKey, point);
                layoutParams.x = point.x;
                layoutParams.y = point.y;
                // NO_GRAVITY makes x and y offsets from the screen's top-left corner.
                layoutParams.gravity = Gravity.NO_GRAVITY;

                // saves the dragged position in the background
                upAction = () -> Task.callInBackground(() -> {
                    Point pp = new Point();
                    pp.x = layoutParams.x;
                    pp.y = layoutParams.y;
                    store.putPoint(positionKey, pp);
                    return null;
                });
            }

            // upAction and clickListener reach the view only through the drag listener, so without
            // draggable neither is used.
            if (draggable) {
                DragTouchListener dragTouchListener = new DragTouchListener(view, layoutParams);
                dragTouchListener.setClickListener(clickListener);
                dragTouchListener.upAction = upAction;
                dragTouchListener.invertY = invertY;
                view.setOnTouchListener(dragTouchListener);
            }

            // Obtained from the builder's context, while the drag listener gets its own from the
            // view's context.
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

            return new FloatingView(view, layoutParams, windowManager);
        }
    }
}
