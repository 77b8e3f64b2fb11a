/*
 * Robolectric tests for the captured-media grid, covering row order and day grouping, the empty
 * panel, selection, the delete count and a denied storage permission. Each test seeds the media
 * store with Gallery.insert and opens the grid through MainActivity's intent. It then checks the
 * grid's rows from Gallery.rows, its views, or the intents and saved state the grid produces. Rows
 * list day headers, prefixed "# ", among the display names. Grid positions passed to the tap
 * helpers count those headers, so with two same-day items position 0 is the header and positions 1
 * and 2 are the items.
 */
package com.tools.screenshot.media.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.DateUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;

import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.delete.DeleteMediaFragment;
import com.tools.screenshot.media.editor.image.EditImageActivity;

import app.util.AppHelpers;

import java.util.Collection;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The rules the gallery's jobs rest on: order and grouping, selection, the delete count, a denied permission. */
@RunWith(RobolectricTestRunner.class)
public class GalleryRulesTest {

    /**
     * Seconds since the epoch, taken once when the class loads; every insert offsets from it in
     * seconds, so NOW - 86400 is one day earlier and NOW - 7 * 86400 a week earlier.
     */
    static final long NOW = System.currentTimeMillis() / 1000;

    @Before
    public void platform() {
        // Runs before every test, so each grid opens on a freshly started platform.
        StartApp.startPlatform();
    }

    /** Newest first, one header per day; other apps' names and unfinished (pending) rows stay out. */
    @Test(timeout = 60_000)
    public void newestFirstGroupedByDay() throws Exception {
        // The items go in out of time order and mix images with a video, so the assertion checks
        // sorting by date rather than insertion order or media type.
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_week.jpg", NOW - 7 * 86400);
        Gallery.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_today_old.mp4", NOW - 120);
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_yesterday.jpg", NOW - 86400);
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_today_new.jpg", NOW - 60);
        // A name without the app's prefix, and newer than everything else; its absence from the
        // rows shows the filter works even on the newest item.
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMG_other.jpg", NOW);
        // Inserted normally and only then flagged through the is_pending column, so the row really
        // exists in the store and must be left out because of the flag alone.
        Uri pending = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_pending.jpg", NOW);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("is_pending", 1);
        RuntimeEnvironment.getApplication().getContentResolver().update(pending, values, null, null);

        List<String> rows = Gallery.rows(Gallery.open(MainActivity.createIntent(RuntimeEnvironment.getApplication())));

        // The two items from today, 60 and 120 s old, share one header, with the image first
        // because it is newer; yesterday and last week each get their own header, and neither the
        // other app's file nor the pending file appears.
        assertEquals(List.of("# " + day(NOW - 60), "SCAR_today_new.jpg", "SCAR_today_old.mp4",
                "# " + day(NOW - 86400), "SCAR_yesterday.jpg",
                "# " + day(NOW - 7 * 86400), "SCAR_week.jpg"), rows);
    }

    /** The empty panel shows when the store has none of the app's media. */
    @Test(timeout = 60_000)
    public void emptyPanel() throws Exception {
        // Nothing is inserted, so the store holds none of the app's media.
        CapturedMediaFragment grid = Gallery.open(MainActivity.createIntent(RuntimeEnvironment.getApplication()));

        assertEquals(0, Gallery.rows(grid).size());
        assertEquals(android.view.View.VISIBLE, grid.getBinding().emptyListView.getVisibility());
    }

    /**
     * While a selection exists taps toggle items instead of opening the slider, edit is offered for
     * one item only (it opens the editor on that item), and deselecting the last item ends the
     * action mode. (A phone wide enough for
     * the three actions.)
     */
    @Test(timeout = 60_000)
    @Config(qualifiers = "w400dp-h700dp")
    public void selectionTogglesAndEnds() throws Exception {
        // Two items 10 s apart share one day header, so grid positions 1 and 2 are the two items.
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_a.jpg", NOW);
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_b.jpg", NOW - 10);
        CapturedMediaFragment grid = Gallery.open(MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        Activity activity = grid.requireActivity();
        // Recorded before the action mode starts, so the later check proves that ending the mode
        // restores the status bar colour.
        int statusBar = activity.getWindow().getStatusBarColor();

        // A long press starts the selection with one item, which is the case where edit is
        // offered.
        GalleryJobsTest.longPress(grid, 1);
        assertTrue(GalleryJobsTest.actionShown(activity, R.id.edit));
        // With a selection active, this tap adds the second item instead of opening it; with two
        // selected, edit must disappear.
        GalleryJobsTest.tap(grid, 2);
        assertEquals(2, grid.mediaAdapter.selectionTracker.getSelection().size());
        assertFalse(GalleryJobsTest.actionShown(activity, R.id.edit));
        // Tapping both items again removes them one by one; removing the last one must end the
        // action mode.
        GalleryJobsTest.tap(grid, 1);
        GalleryJobsTest.tap(grid, 2);

        assertFalse(grid.mediaAdapter.hasSelection());
        // No activity was started, which shows that none of the taps opened the slider.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(statusBar, activity.getWindow().getStatusBarColor());

        // A new single selection on the second item; the edit intent's image_uri extra must
        // resolve to the same name as grid row 2.
        GalleryJobsTest.longPress(grid, 2);
        activity.findViewById(R.id.edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(Gallery.rows(grid).get(2), Gallery.name(Uri.parse(edit.getStringExtra("image_uri"))));
    }

    /** A delete that removes nothing (the item had already gone) is neither counted nor reported back. */
    @Test(timeout = 60_000)
    public void failedDeleteIsNotCounted() throws Exception {
        // Both items are selected, but one is removed from the store before the delete runs, so
        // exactly one of two deletes can succeed.
        Uri kept = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_a.jpg", NOW);
        Uri vanished = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_b.jpg", NOW - 10);
        CapturedMediaFragment grid = Gallery.open(MainActivity.createIntent(RuntimeEnvironment.getApplication()));
        GalleryJobsTest.longPress(grid, 1);
        GalleryJobsTest.tap(grid, 2);
        // Removed directly through the content resolver after selection, so the grid still counts
        // it as selected when delete is confirmed.
        RuntimeEnvironment.getApplication().getContentResolver().delete(vanished, null, null);

        // A one-element array, because the anonymous callback can write to an array element but
        // cannot reassign a local variable.
        DeleteMediaFragment[] delete = new DeleteMediaFragment[1];
        // Registered with recursive set to false, so only fragments of the parent manager itself
        // are caught; that is where the delete fragment is expected.
        grid.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle state) {
                if (fragment instanceof DeleteMediaFragment) {
                    delete[0] = (DeleteMediaFragment) fragment;
                }
            }
        }, false);

        // Clicking the delete action opens the confirm dialog, and its positive button starts the
        // delete.
        grid.requireActivity().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The result is read from the saved state of the capturedMediaFragment destination, under
        // key_deleted_uris.
        SavedStateHandle handle = (SavedStateHandle) AppHelpers.getSavedStateHandle(grid, R.id.capturedMediaFragment).get();
        // Polls at most 100 times at 100 ms, about 10 s, idling the main looper each round so
        // posted work can finish.
        for (int i = 0; i < 100 && !handle.contains("key_deleted_uris"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // Only the surviving uri is reported back; the one that was already gone is left out.
        assertEquals(List.of(kept), List.copyOf((Collection<?>) handle.get("key_deleted_uris")));
        // Two items were requested, so textMax reads 2, but only one delete removed something, so
        // textMin reads 1; the bar still reaches 100.
        assertEquals("2", delete[0].binding.textMax.getText().toString());
        assertEquals("1", delete[0].binding.textMin.getText().toString());
        assertEquals(100, delete[0].binding.progressBarDeleteMedia.getProgress());
    }

    /** Before scoped storage the grid asks for write storage (206); a denial closes the screen. */
    @Test(timeout = 60_000)
    public void deniedStorageClosesTheGrid() throws Exception {
        // The real SDK level is saved and restored in finally, so later tests in the same process
        // do not see the faked value.
        int sdk = Build.VERSION.SDK_INT;
        // Faking Android P puts the app before scoped storage, so the screen must request write
        // storage itself.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class,
                    MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
            // Setup alone triggers the request, and it must ask for write storage and nothing
            // else.
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE), List.of(request.requestedPermissions));
            assertFalse(main.isFinishing());

            // The denial is delivered with the request's own code and permissions, as the system
            // would deliver it.
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});

            assertTrue(main.isFinishing());
            // A null adapter shows that the grid never loaded media after the denial.
            assertNull(Gallery.fragment(main).mediaAdapter);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    /**
     * Converts seconds to milliseconds and asks for a span with day resolution against the current
     * clock, so it yields the same header text the grid shows for that day.
     */
    static String day(long seconds) {
        return DateUtils.getRelativeTimeSpanString(seconds * 1000, System.currentTimeMillis(),
                DateUtils.DAY_IN_MILLIS).toString();
    }
}
