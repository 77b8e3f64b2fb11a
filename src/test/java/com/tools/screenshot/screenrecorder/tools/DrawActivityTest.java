/*
 * Opens DrawActivity from the intent that the tools panel's draw switch starts. Strokes are
 * checked by rendering the draw view into a bitmap and reading single pixels. Native graphics mode
 * makes real pixels come out of that render. The ToolsHost helpers open the panel, replay touch
 * drags, run the looper and find popup windows. Before each test the decor view is laid out at 320
 * by 470, so the pixel coordinates below fall inside the view.
 */
package com.tools.screenshot.screenrecorder.tools;

import static com.tools.screenshot.screenrecorder.tools.ToolsHost.idle;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.lastWindow;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.openPanel;
import static com.tools.screenshot.screenrecorder.tools.ToolsHost.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.tools.screenshot.R;
import com.tools.screenshot.screenrecorder.tools.draw.DrawActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J25: drawing over the screen, opened from the tools panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DrawActivity activity;
    private View drawView;

    @Before
    public void openFromPanel() {
        ToolsHost.newProcess();
        RecordingToolsFragment panel = openPanel();
        panel.findPreference(app.getString(R.string.pref_key_enable_tools_draw)).performClick();
        // Turning the draw switch on finishes the panel's activity; the tool comes from the intent
        // it started.
        assertTrue(panel.requireActivity().isFinishing());
        Intent started = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(DrawActivity.class, started).setup().get();
        idle();
        View root = activity.getWindow().getDecorView();
        // Without an exact measure and layout the draw view has zero size, and Bitmap.createBitmap
        // in pixel would throw for a zero width.
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 470);
        drawView = activity.binding.drawView;
    }

    /** A stroke draws; undo hides it, redo brings it back, clear wipes it. */
    @Test(timeout = 120_000)
    public void strokeUndoRedoClear() {
        // Drags from (50,200) 100 pixels to the right. The point (100,200) lies on the stroke and
        // takes the default black.
        touch(drawView, 50, 200, 100, 0);
        assertEquals(Color.BLACK, pixel(100, 200));

        activity.binding.undoIcon.performClick();
        // Undo removes the stroke, so the pixel returns to transparent.
        assertEquals(Color.TRANSPARENT, pixel(100, 200));
        activity.binding.redoIcon.performClick();
        assertEquals(Color.BLACK, pixel(100, 200));
        activity.binding.clearIcon.performClick();
        // Clear also removes the redone stroke.
        assertEquals(Color.TRANSPARENT, pixel(100, 200));
    }

    /** The brush dialog's colour draws the next stroke; the eraser clears under its stroke. */
    @Test(timeout = 120_000)
    public void brushColourAndEraser() {
        activity.binding.brushIcon.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView picker = dialog.findViewById(R.id.color_picker);
        // Red 255, green 0, blue 0 at opacity 255 is opaque red, the value of Color.RED.
        picker.redSlider.setProgress(255);
        picker.greenSlider.setProgress(0);
        picker.blueSlider.setProgress(0);
        picker.opacitySlider.setProgress(255);
        // The positive button applies the picked colour to the next stroke.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        touch(drawView, 50, 200, 100, 0);
        assertEquals(Color.RED, pixel(100, 200));

        activity.binding.eraserIcon.performClick();
        // A vertical eraser drag from (100,150) to (100,250) crosses the red line at (100,200) but
        // not at (60,200).
        touch(drawView, 100, 150, 0, 100);
        assertEquals(Color.TRANSPARENT, pixel(100, 200));
        assertEquals(Color.RED, pixel(60, 200));
    }

    /** A shape from the shapes menu: a rectangle draws its outline, not the drag line. */
    @Test(timeout = 120_000)
    public void rectangleFromShapesMenu() {
        activity.binding.shapesIcon.performClick();
        idle();
        ListView menu = findList(lastWindow());
        // The test expects the menu item at position 3 to draw a rectangle.
        menu.performItemClick(null, 3, 0);
        idle();

        // Drags from (50,100) to (150,200). The rectangle's left edge passes (50,150), while
        // (100,150) lies on the diagonal drag line but inside the outline, so it stays
        // transparent.
        touch(drawView, 50, 100, 100, 100);
        assertEquals(Color.BLACK, pixel(50, 150));
        assertEquals(Color.TRANSPARENT, pixel(100, 150));
    }

    private int pixel(int x, int y) {
        // A fresh bitmap is drawn on each call, so every read shows the view's current strokes.
        Bitmap bitmap = Bitmap.createBitmap(drawView.getWidth(), drawView.getHeight(), Bitmap.Config.ARGB_8888);
        drawView.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    /** The list of a popup window: a menu that the app shows. */
    public static ListView findList(View view) {
        // Searches depth first and returns the first ListView it meets. It returns null when the
        // tree holds none.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
