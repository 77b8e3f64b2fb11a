/*
 * Robolectric tests for the preview screen's other branches, each opening the preview through the
 * open helper on media stored by StoredMedia. They cover the video card, which shares as video/mp4
 * and edits in the video editor. They also cover the two delete paths: the details button deletes
 * after a confirm and closes, while the delete icon opens the slider at the item for a result and
 * stays open. Opening a uri already removed from the store shows the loading-failed toast and
 * closes the screen.
 */
package com.tools.screenshot.media.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.slider.MediaSliderActivity;
import com.tools.screenshot.media.slider.StoredMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The preview's branches: the video card, its two delete paths and a uri the store lacks. */
@RunWith(RobolectricTestRunner.class)
public class PreviewMediaRulesTest {

    /**
     * Builds the activity through its setup lifecycle, using the intent from createIntent for the
     * given input.
     */
    private static PreviewMediaActivity open(StoredMedia media, PreviewMediaInput input) {
        return Robolectric.buildActivity(PreviewMediaActivity.class,
                PreviewMediaActivity.createIntent(media.app, input)).setup().get();
    }

    @Test(timeout = 60_000)
    public void videoCardSharesAsMp4AndEditsInTheVideoEditor() throws Exception {
        StoredMedia media = new StoredMedia();
        media.installOtherApp(Intent.ACTION_SEND, "video/mp4");
        Uri uri = media.video("SCAR_Recording_1.mp4");

        PreviewMediaActivity preview = open(media, PreviewMediaInput.video(uri));
        assertTrue(StoredMedia.await(() -> preview.binding.mediaCard.mediaName.getText().length() > 0));
        assertEquals("SCAR_Recording_1.mp4", preview.binding.mediaCard.mediaName.getText().toString());
        preview.findViewById(R.id.share_preview_media).performClick();
        Intent share = StoredMedia.nextStarted(preview);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));

        // A fresh preview for the edit path, so the share test's started intent does not mix with
        // the edit one.
        PreviewMediaActivity again = open(media, PreviewMediaInput.video(uri));
        again.findViewById(R.id.edit_preview_media).performClick();
        assertEquals(EditVideoActivity.class.getName(),
                StoredMedia.nextStarted(again).getComponent().getClassName());
    }

    @Test(timeout = 60_000)
    public void detailsDeleteAfterConfirmAndClose() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri uri = media.image("SCAR_Screenshot_1.jpg");
        PreviewMediaActivity preview = open(media, PreviewMediaInput.image(uri));

        // The item must still exist at this point, which shows the details button only asks for a
        // confirm and deletes nothing yet.
        preview.findViewById(R.id.media_details).performClick();
        assertTrue(media.exists(uri));
        StoredMedia.confirmDialog();

        assertTrue(StoredMedia.await(() -> preview.isFinishing() && !media.exists(uri)));
    }

    @Test(timeout = 60_000)
    public void deleteIconOpensTheSliderAtTheItemForResult() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri uri = media.image("SCAR_Screenshot_1.jpg");
        PreviewMediaActivity preview = open(media, PreviewMediaInput.image(uri));

        // This icon deletes nothing itself; it starts the slider for a result with request code
        // 305 and the item's uri in the mediaUri extra, and the preview stays open.
        preview.findViewById(R.id.delete_preview_media).performClick();

        ShadowActivity.IntentForResult started = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(305, started.requestCode);
        assertEquals(MediaSliderActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(uri, started.intent.getParcelableExtra("mediaUri"));
        assertFalse(preview.isFinishing());
    }

    @Test(timeout = 60_000)
    public void uriNotInTheStoreShowsFailureAndCloses() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri gone = media.image("SCAR_Screenshot_1.jpg");
        // Deleted through the gateway before the preview opens, so the preview receives a uri the
        // store no longer has.
        media.gateway.delete(app.media.DeleteMediaRequest.ofUri(gone));

        PreviewMediaActivity preview = open(media, PreviewMediaInput.image(gone));

        // Waits for the screen to close, then checks that the latest toast shows the
        // loading_media_failed_message text.
        assertTrue(StoredMedia.await(preview::isFinishing));
        assertEquals(media.app.getString(R.string.loading_media_failed_message), ShadowToast.getTextOfLatestToast());
    }
}
