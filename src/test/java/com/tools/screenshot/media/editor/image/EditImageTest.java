/*
 * Runs the image editor end to end. A white 200x300 JPEG is inserted into the media store and
 * opened from the preview's edit button; the test then draws a stroke on it, adds a text dragged
 * downward and an emoji, and saves it. It then checks that a second SCAR_ row exists, that the
 * preview intent carries that row's URI, and samples the saved pixels with colour tests and a
 * rectangle counter. The static helpers for finding the editor fragment, tapping a tool by its
 * list position, waiting for a tagged dialog and pressing its buttons are reused by the rules and
 * crop tests.
 */
package com.tools.screenshot.media.editor.image;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.media.preview.PreviewMediaInput;

import java.util.List;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** J30: a saved screenshot opened in the editor, drawn on, given a text and an emoji, and saved. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {

    @Test(timeout = 120_000)
    public void drawTextAndEmojiThenSaveGivesANewImageWithTheEditsAndOpensThePreview() throws Exception {
        startMediaStore();
        Uri screenshot = insertImage(solid(200, 300, Color.WHITE));
        openFromPreview(PreviewMediaInput.image(screenshot));
        // The preview's edit button starts the editor activity; it is built here from exactly the
        // intent that was started.
        EditImageFragment editor = editor((FragmentActivity) launch(nextStartedActivity()));
        PhotoEditorView view = editor.getBinding().photoEditorView;
        assertTrue(waitUntil(() -> view.getSource().getDrawable() != null));

        // Position 1 is the brush; its dialog must be closed with OK before touches reach the
        // drawing view.
        clickTool(editor, 1); // draw, with the brush dialog's OK
        button(dialog(editor, "brush_attributes"), DialogInterface.BUTTON_POSITIVE).performClick();
        int y = view.getHeight() / 2;
        stroke(drawingView(view), view.getWidth() / 2 - 40, y, view.getWidth() / 2 + 40, y, 10);

        clickTool(editor, 3); // text, then dragged 80 px down
        Dialog text = dialog(editor, "text_attributes");
        ((EditText) text.findViewById(R.id.edit_text)).setText("Hello");
        button(text, DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        // The newest child of the editor view is the text just added.
        View added = view.getChildAt(view.getChildCount() - 1);
        // A single move drags the text from its centre to 80 px below it.
        stroke(added, added.getWidth() / 2f, added.getHeight() / 2f, added.getWidth() / 2f, added.getHeight() / 2f + 80, 1);

        clickTool(editor, 4); // the first emoji
        RecyclerView emojis = dialog(editor, "emoji").findViewById(R.id.emoji_list);
        // The emoji list binds its items after the dialog shows, so the first holder may not exist
        // at first.
        waitUntil(() -> emojis.findViewHolderForAdapterPosition(0) != null);
        emojis.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> true);

        editor.getBinding().toolbarEditImage.getMenu().performIdentifierAction(R.id.save_edited_image, 0);
        Intent preview = nextStartedActivity();
        List<Uri> images = rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_");
        assertEquals(2, images.size());
        // The original was inserted first; the test takes the second row as the saved edit.
        Uri edited = images.get(1);
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(edited, ((PreviewMediaInput) Parcels.unwrap(preview.getParcelableExtra("media"))).getUri());
        assertFalse(launch(preview).isFinishing());

        Bitmap saved = readImage(edited);
        int cx = saved.getWidth() / 2;
        int cy = saved.getHeight() / 2;
        // (3, 3) lies far from every edit, so it must keep the source's white.
        assertTrue("the white corner stays white", isWhite(saved.getPixel(3, 3)));
        // 35 px left of centre falls inside the stroke, which reaches 40 px to each side of the
        // centre.
        assertTrue("the brush line", isDark(saved.getPixel(cx - 35, cy)));
        // The emoji is placed at the centre; more than 100 yellow pixels in the 40x40 box (1600
        // pixels) counts as found.
        assertTrue("the emoji", count(saved, cx - 20, cy - 20, cx + 20, cy + 20, EditImageTest::isYellow) > 100);
        // The text was dragged 80 px down, so it is looked for in the full-width band from 60 to
        // 100 px below the centre.
        assertTrue("the text", count(saved, 0, cy + 60, saved.getWidth(), cy + 100, EditImageTest::isDark) > 50);
    }

    static boolean isWhite(int pixel) {
        return Color.red(pixel) > 240 && Color.green(pixel) > 240 && Color.blue(pixel) > 240;
    }

    static boolean isDark(int pixel) {
        return Color.red(pixel) < 80 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }

    /**
     * Strong red and green with little blue is what the test accepts as the emoji's yellow.
     */
    static boolean isYellow(int pixel) {
        return Color.red(pixel) > 200 && Color.green(pixel) > 150 && Color.blue(pixel) < 100;
    }

    /**
     * Counts pixels passing the test in the half-open box [left, right) x [top, bottom); e.g.
     * 0..40 by 0..40 checks 1600 pixels.
     */
    static int count(Bitmap bitmap, int left, int top, int right, int bottom, java.util.function.IntPredicate test) {
        int n = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                n += test.test(bitmap.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    public static EditImageFragment editor(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The editor must be the first child fragment of the navigation host; if another fragment
        // came first the cast would fail.
        return (EditImageFragment) host.getChildFragmentManager().getFragments().get(0);
    }

    public static void clickTool(EditImageFragment editor, int position) throws InterruptedException {
        RecyclerView tools = editor.getBinding().editOptions;
        // RecyclerView only has holders for laid-out positions, so it scrolls first and then waits
        // for the holder to appear.
        tools.scrollToPosition(position);
        waitUntil(() -> tools.findViewHolderForAdapterPosition(position) != null);
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> true);
    }

    static Dialog dialog(Fragment fragment, String tag) throws InterruptedException {
        DialogFragment[] shown = new DialogFragment[1];
        // The one-slot array lets the lambda keep the fragment it found; the wait lasts until that
        // fragment exists, has a dialog, and the dialog is showing.
        waitUntil(() -> (shown[0] = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)) != null
                && shown[0].getDialog() != null && shown[0].getDialog().isShowing());
        return shown[0].getDialog();
    }

    static View button(Dialog dialog, int which) {
        // Only works for androidx AlertDialogs, which the editor's tagged dialogs are expected to
        // be.
        return ((AlertDialog) dialog).getButton(which);
    }

    static DrawingView drawingView(PhotoEditorView view) {
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof DrawingView) {
                return (DrawingView) view.getChildAt(i);
            }
        }
        // A PhotoEditorView without a DrawingView child fails the test right away.
        throw new AssertionError("no drawing view");
    }

    /**
     * Fakes a touch gesture: a down event at the start, steps moves evenly spaced 10 ms apart, and
     * an up event at the end 200 ms after the start. For example, 10 steps over 80 px moves 8 px
     * per event.
     */
    static void stroke(View view, float x1, float y1, float x2, float y2, int steps) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        for (int i = 1; i <= steps; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x2, y2, 0));
    }
}
