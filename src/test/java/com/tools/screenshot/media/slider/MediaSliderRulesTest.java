/*
 * Exercises the slider's edge rules using StoredMedia and the helpers from
 * MediaSliderActivityTest. The view helper builds an explicit ACTION_VIEW intent with a uri and
 * type, the way media arrives from another app. The other tests open through the contract instead.
 * Deletions are read back through MediaSliderContract.getResult, the same parsing a caller uses.
 * The effects of deletes, copies and loads are waited for with StoredMedia.await, which idles the
 * main looper until a condition holds.
 */
package com.tools.screenshot.media.slider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import app.media.intent.MediaSliderAdapter;
import app.media.intent.MediaSliderContract;
import app.media.intent.PrintListener;

import com.tools.screenshot.R;
import com.tools.screenshot.media.editor.video.EditVideoActivity;
import com.tools.screenshot.media.player.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The slider's rules: deletions reported back, media sent by another app copied in and the copy
 * removed on close, a sent uri that cannot be read, the video page's own actions, and a print load
 * that fails after the slider has closed.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaSliderRulesTest {

    private static ActivityController<MediaSliderActivity> view(StoredMedia media, Uri data, String type) {
        // setClassName makes the intent explicit, so the slider itself receives the foreign uri
        // and type without any intent resolution.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(data, type)
                .setClassName(media.app, MediaSliderActivity.class.getName());
        return Robolectric.buildActivity(MediaSliderActivity.class, intent).setup();
    }

    @Test(timeout = 60_000)
    public void confirmedDeletesAreReportedBackAndTheLastClosesTheSlider() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri first = media.image("SCAR_Screenshot_1.jpg");
        Uri second = media.image("SCAR_Screenshot_2.jpg");
        MediaSliderFragment slider = MediaSliderActivityTest.openAt(media, first);
        Activity activity = slider.requireActivity();

        // Each delete shows a confirmation dialog; confirmDialog presses its positive button on
        // the latest dialog.
        activity.findViewById(R.id.delete_action).performClick();
        StoredMedia.confirmDialog();
        // After the first confirmed delete, one of the two pages remains and the slider must stay
        // open.
        assertTrue(StoredMedia.await(() -> slider.getBinding().viewPager.getAdapter().getCount() == 1));
        assertFalse(media.exists(first));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.delete_action).performClick();
        StoredMedia.confirmDialog();
        // Deleting the only remaining page finishes the activity.
        assertTrue(StoredMedia.await(activity::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result intent is parsed by the contract. A deleted count of 2 shows that deletions
        // build up over the whole session instead of reporting only the last.
        MediaSliderResult result = (MediaSliderResult) new MediaSliderContract(media.app)
                .getResult(Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(2, result.getDeletedCount());
        assertTrue(result.deleted.contains(first) && result.deleted.contains(second));
    }

    @Test(timeout = 60_000)
    public void sentImageIsCopiedInShownAndRemovedOnClose() throws Exception {
        StoredMedia media = new StoredMedia();
        // The sent JPEG sits in the app cache, outside the media store, so any page the slider
        // shows for it must be a copy in the store.
        File sent = new File(media.app.getCacheDir(), "sent.jpg");
        try (FileOutputStream out = new FileOutputStream(sent)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }

        ActivityController<MediaSliderActivity> controller = view(media, Uri.fromFile(sent), "image/jpeg");
        MediaSliderFragment slider = MediaSliderActivityTest.fragment(controller.get());
        assertTrue(StoredMedia.await(() -> slider.getBinding().viewPager.getAdapter() != null));
        MediaSliderAdapter adapter = (MediaSliderAdapter) slider.getBinding().viewPager.getAdapter();
        assertEquals(1, adapter.getCount());
        // The one page holds the copy's uri, not the sent file's. The copy's label carries the
        // SCAR_Copied_Image_ prefix.
        Uri copy = adapter.items.get(0).uri;
        assertTrue(adapter.items.get(0).label.startsWith("SCAR_Copied_Image_"));
        assertTrue(media.exists(copy));

        // Destroying the activity is what triggers removal of the copy.
        controller.pause().stop().destroy();

        // Removal is waited for because it finishes only after destroy. The sent file itself must
        // survive.
        assertTrue(StoredMedia.await(() -> !media.exists(copy)));
        assertTrue(sent.exists());
    }

    @Test(timeout = 60_000)
    public void unreadableSentUriShowsFailureAndCloses() throws Exception {
        StoredMedia media = new StoredMedia();
        // The uri names a file that is never written, so reading it fails.
        Uri missing = Uri.fromFile(new File(media.app.getCacheDir(), "missing.mp4"));

        MediaSliderActivity activity = view(media, missing, "video/mp4").get();

        assertTrue(StoredMedia.await(activity::isFinishing));
        // The failure shows as a toast with loading_media_failed_message, together with the
        // activity finishing above.
        assertEquals(media.app.getString(R.string.loading_media_failed_message), ShadowToast.getTextOfLatestToast());
    }

    @Test(timeout = 60_000)
    public void videoPagePlaysInThePlayerEditsAsVideoAndHidesImageActions() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri video = media.video("SCAR_Recording_1.mp4");
        MediaSliderFragment slider = MediaSliderActivityTest.openAt(media, video);
        MediaSliderActivity activity = (MediaSliderActivity) slider.requireActivity();
        // On a video page the print and set-as menu items are hidden, while edit stays available.
        assertFalse(slider.getBinding().toolbar.getMenu().findItem(R.id.print).isVisible());
        assertFalse(slider.getBinding().toolbar.getMenu().findItem(R.id.set_as).isVisible());

        // The pager's first child is the video page. Its child 0 toggles fullscreen on each tap,
        // and its child 1 starts the player.
        ViewGroup page = (ViewGroup) slider.getBinding().viewPager.getChildAt(0);
        page.getChildAt(0).performClick();
        assertTrue(activity.isFullscreen());
        page.getChildAt(0).performClick();
        assertFalse(activity.isFullscreen());
        page.getChildAt(1).performClick();
        Intent play = StoredMedia.nextStarted(activity);
        assertNotNull(play);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the uri as a string under the video_uri extra, not as intent data.
        assertEquals(video.toString(), play.getStringExtra("video_uri"));
        // Editing from a video page starts EditVideoActivity rather than the image editor.
        activity.findViewById(R.id.edit_action).performClick();
        assertEquals(EditVideoActivity.class.getName(),
                StoredMedia.nextStarted(activity).getComponent().getClassName());
    }

    @Test(timeout = 60_000)
    public void aPrintLoadThatFailsAfterTheSliderClosedShowsNothing() throws Exception {
        StoredMedia media = new StoredMedia();
        Uri image = media.image("SCAR_Screenshot_1.jpg");
        ActivityController<MediaSliderActivity> controller = MediaSliderActivityTest.launch(media, image);
        MediaSliderFragment slider = MediaSliderActivityTest.fragment(controller.get());
        // The listener is built while the fragment is alive. Then the activity is destroyed before
        // the failure is reported, so the load fails after the slider has closed.
        PrintListener listener = new PrintListener(slider.viewModel, slider);

        controller.pause().stop().destroy();
        // Reports a failed load for the image after destroy. No toast may follow.
        listener.onLoadFailed(null, image, null, true);

        assertNull(ShadowToast.getLatestToast());
    }
}
