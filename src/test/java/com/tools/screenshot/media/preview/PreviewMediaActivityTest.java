/*
 * Robolectric test for the preview shown after a capture. It stores an image and opens the preview
 * for it, then waits for the card to fill in asynchronously. It checks the name and a size ending
 * in B, and that edit starts EditImageActivity with the same uri and closes the preview.
 */
package com.tools.screenshot.media.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.tools.screenshot.media.editor.image.EditImageActivity;
import com.tools.screenshot.media.slider.StoredMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10: the preview after a capture shows the saved image, and edit opens the image editor. */
@RunWith(RobolectricTestRunner.class)
public class PreviewMediaActivityTest {

    @Test(timeout = 60_000)
    public void showsSavedImageAndOpensItsEditor() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri uri = media.image("SCAR_Screenshot_1.jpg");

        PreviewMediaActivity preview = Robolectric.buildActivity(PreviewMediaActivity.class,
                PreviewMediaActivity.createIntent(media.app, PreviewMediaInput.image(uri))).setup().get();

        // The card fills in after loading, so the test waits for a non-empty name before reading
        // it.
        assertTrue(StoredMedia.await(() -> preview.binding.mediaCard.mediaName.getText().length() > 0));
        assertEquals("SCAR_Screenshot_1.jpg", preview.binding.mediaCard.mediaName.getText().toString());
        assertTrue(preview.binding.mediaCard.mediaDetails.getText().toString().endsWith("B"));

        preview.findViewById(com.tools.screenshot.R.id.edit_preview_media).performClick();
        Intent started = StoredMedia.nextStarted(preview);
        assertEquals(EditImageActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getExtras().toString().contains(uri.toString()));
        // Opening the editor also finishes the preview.
        assertTrue(preview.isFinishing());
    }
}
