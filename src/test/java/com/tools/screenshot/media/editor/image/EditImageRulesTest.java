/*
 * Tests the image editor's toolbar undo and redo, a save that the media store refuses, both
 * buttons of the exit dialog, and back closing the filter list first. openEditor builds
 * EditImageActivity straight from an image_uri extra and waits until the photo view has a
 * drawable. addText and toolbarItem then drive the tool list and toolbar, each ending with an
 * always-true waitUntil so queued work runs. RefusingMediaProvider stands in for the media store
 * in the failure case by answering every insert with null.
 */
package com.tools.screenshot.media.editor.image;

import static com.tools.screenshot.media.editor.EditorFixtures.*;
import static com.tools.screenshot.media.editor.image.EditImageTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

import java.io.File;
import java.io.FileOutputStream;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The image editor's rules: undo/redo, a failed save, and leaving through the exit dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageRulesTest {

    @Test(timeout = 60_000)
    public void undoTakesTheLastEditBackAndRedoPutsItAgain() throws Exception {
        startMediaStore();
        EditImageFragment editor = openEditor(insertImage(solid(100, 100, Color.WHITE)));
        PhotoEditorView view = editor.getBinding().photoEditorView;
        addText(editor, "one");
        // Each added text becomes one child of the PhotoEditorView, so the child count after the
        // first text is the baseline that undo and redo are measured against.
        int withText = view.getChildCount();
        addText(editor, "two");
        assertEquals(withText + 1, view.getChildCount());

        // Undo takes away the second text's child; redo adds it back, giving baseline plus one
        // again.
        toolbarItem(editor, R.id.undo_last_edit);
        assertEquals(withText, view.getChildCount());
        toolbarItem(editor, R.id.redo_last_edit);
        assertEquals(withText + 1, view.getChildCount());
    }

    @Test(timeout = 60_000)
    public void aFailedSaveShowsItsMessageAndGivesTheSaveActionBack() throws Exception {
        // an image outside the media store, and a media store that refuses new rows
        Robolectric.setupContentProvider(RefusingMediaProvider.class, "media");
        // The picked image is a plain file in the cache directory, so opening it needs no
        // media-store row, which the refusing provider could not create.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            solid(100, 100, Color.WHITE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        EditImageFragment editor = openEditor(Uri.fromFile(file));
        addText(editor, "lost");

        MenuItem save = toolbarItem(editor, R.id.save_edited_image);
        // The failure is seen only through the toast; waitUntil gives up at its limit, so a
        // missing toast fails the assertion instead of hanging.
        assertTrue(waitUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals(editor.getString(R.string.saving_image_failed), ShadowToast.getTextOfLatestToast());
        // An enabled item with no action view shows that the save action is back in its normal
        // state after the failure.
        assertTrue(save.isEnabled());
        assertNull(save.getActionView());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The media store when it cannot take a new row (e.g. the storage is full). */
    public static class RefusingMediaProvider extends MediaProvider {
        /**
         * Answering every insert with null mimics a store that cannot take a new row.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }

    @Test(timeout = 60_000)
    public void exitInTheExitDialogClosesTheEditorWithoutSaving() throws Exception {
        startMediaStore();
        EditImageFragment editor = openEditor(insertImage(solid(100, 100, Color.WHITE)));
        addText(editor, "dropped");

        // Going through the activity's back dispatcher lets the editor's own back callback handle
        // it, which brings up the exit dialog.
        editor.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(waitUntil(() -> editor.requireActivity().isFinishing()));
        // Counting with pending rows included shows that exiting left no new row at all, not even
        // an unfinished one; the one row is the original.
        assertEquals(1, rowsWithPending(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
    }

    @Test(timeout = 60_000)
    public void saveInTheExitDialogStoresTheImageAndOpensThePreview() throws Exception {
        startMediaStore();
        EditImageFragment editor = openEditor(insertImage(solid(100, 100, Color.WHITE)));
        addText(editor, "kept");

        editor.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // The neutral button is the dialog's save choice.
        button(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEUTRAL).performClick();

        Intent preview = nextStartedActivity();
        assertEquals(PreviewMediaActivity.class.getName(), preview.getComponent().getClassName());
        // insertImage names the original "SCAR_screenshot.jpg", so both it and the saved copy
        // match the prefix, giving two.
        assertEquals(2, rows(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_").size());
        // After saving from the dialog the editor stays open under the preview.
        assertFalse(editor.requireActivity().isFinishing());
    }

    @Test(timeout = 60_000)
    public void backClosesTheFilterListBeforeAskingToExit() throws Exception {
        startMediaStore();
        EditImageFragment editor = openEditor(insertImage(solid(100, 100, Color.WHITE)));
        RecyclerView list = editor.getBinding().editOptions;
        // Opening filters swaps the filter adapter into the same editOptions list that normally
        // shows the tools.
        clickTool(editor, 5); // filters
        assertSame(editor.filterPanel.filterAdapter, list.getAdapter());

        editor.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // The first back only swaps the tools adapter back in; no exit dialog has been shown yet.
        assertSame(editor.toolsPanel.adapter, list.getAdapter());
        assertNull(ShadowDialog.getLatestDialog());

        editor.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        // Only the second back, with the tool list showing, asks to exit.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the editor as the app does (EditImageActivity.start's intent) and waits for the image. */
    public static EditImageFragment openEditor(Uri image) throws Exception {
        // The image is passed as a string extra under "image_uri", whether it is a content or a
        // file URI.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditImageActivity.class)
                .putExtra("image_uri", image.toString());
        FragmentActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        EditImageFragment editor = editor(activity);
        // Waiting for the drawable ensures the image has loaded before any tool is used on it.
        assertTrue(waitUntil(() -> editor.getBinding().photoEditorView.getSource().getDrawable() != null));
        return editor;
    }

    static void addText(EditImageFragment editor, String words) throws InterruptedException {
        // Position 3 of the tool list is the text tool.
        clickTool(editor, 3);
        Dialog text = dialog(editor, "text_attributes");
        ((EditText) text.findViewById(R.id.edit_text)).setText(words);
        button(text, DialogInterface.BUTTON_POSITIVE).performClick();
        // The condition holds at once; the call only gives queued work a turn before the new text
        // is counted.
        waitUntil(() -> true);
    }

    static MenuItem toolbarItem(EditImageFragment editor, int id) throws InterruptedException {
        // performIdentifierAction runs the item's action as a tap would; the item is looked up
        // afterwards so callers see its state after the action.
        editor.getBinding().toolbarEditImage.getMenu().performIdentifierAction(id, 0);
        waitUntil(() -> true);
        return editor.getBinding().toolbarEditImage.getMenu().findItem(id);
    }
}
