/**
 * Stand-in for the device's screen and the system's screen-capture consent (Robolectric has no
 * MediaProjection service and no virtual displays that show anything). The app's own code runs
 * unchanged: it asks the platform's MediaProjectionManager for a projection with the consent
 * result this class gives (a real MediaProjection around {@link StandInProjection}), and the
 * virtual displays it creates through that projection are fed frames of what this screen shows
 * (see {@link ProjectionDisplayService}).
 *
 * What the screen shows is a {@link ScreenContent}; by default the app's own visible windows
 * (activities and overlays) drawn over a white background, at the size the display asks for.
 */
package standin.screen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.List;

public final class StandInScreen {

    /**
     * Draws one frame of the screen at the given size.
     */
    public interface ScreenContent {
        Bitmap draw(int width, int height);
    }

    /**
     * The app's visible windows, drawn in the order the window manager holds them (the top one
     * last). Views are drawn on the thread that asks for the frame.
     */
    public static final ScreenContent APP_WINDOWS = (width, height) -> {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(frame);
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        for (View view : views) {
            if (view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0) {
                view.draw(canvas);
            }
        }
        return frame;
    };

    private static volatile ScreenContent content = APP_WINDOWS;
    private static volatile Bitmap lastFrame;

    private StandInScreen() {
    }

    /**
     * The result the consent screen gives when the user accepts: deliver it to the activity that
     * started the intent of {@code MediaProjectionManager.createScreenCaptureIntent()} (e.g. with
     * {@code shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, grantedConsent())}).
     */
    public static Intent grantedConsent() {
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new StandInProjection());
        return new Intent().putExtras(extras);
    }

    /** Result code that goes with {@link #grantedConsent()}. */
    public static final int RESULT_GRANTED = Activity.RESULT_OK;

    /**
     * Sets what the screen shows from now on; null restores the app's windows.
     */
    public static void setContent(ScreenContent screenContent) {
        content = screenContent != null ? screenContent : APP_WINDOWS;
    }

    /**
     * Shows a fixed picture, scaled to each display's size.
     */
    public static void show(Bitmap picture) {
        setContent((width, height) -> Bitmap.createScaledBitmap(picture, width, height, false));
    }

    /**
     * The last frame the screen showed to any projected display (null before the first).
     */
    public static Bitmap lastFrame() {
        return lastFrame;
    }

    static Bitmap nextFrame(int width, int height) {
        Bitmap frame = content.draw(width, height);
        lastFrame = frame;
        return frame;
    }
}
