/*
 * Runs the gallery's user jobs from the main screen. Before each test the platform is started, and
 * rows go into the MediaStore through Gallery.insert. Then Gallery.open loads the grid. Touches
 * are real MotionEvents dispatched to the list while the main looper advances, so selection and
 * action mode run as on a device. Gallery.rows puts a day header before each day's items, so the
 * first media row is at position 1. Work that finishes later is awaited by loops that idle the
 * looper and sleep 100 ms, up to about ten seconds.
 */
package com.tools.screenshot.media.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.media.delete.DeleteMediaFragment;
import com.tools.screenshot.media.slider.MediaSliderActivity;
import com.tools.screenshot.media.slider.MediaSliderResult;

import java.time.Duration;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/** The gallery's jobs (J4–J7, J9), each from the main screen the user opens. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobsTest {

    /**
     * Seconds since the epoch, the unit Gallery.insert writes for date_added and date_modified.
     */
    static final long NOW = System.currentTimeMillis() / 1000;

    @Before
    public void platform() {
        StartApp.startPlatform();
    }

    static Intent mainIntent() {
        return MainActivity.createIntent(RuntimeEnvironment.getApplication());
    }

    /** J4: the grid shows the app's media, newest first under day headers. */
    @Test(timeout = 60_000)
    public void browse() throws Exception {
        // Three rows: one two days old, one a minute old, and one now without the SCAR_ prefix.
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_old.jpg", NOW - 2 * 86400);
        Gallery.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_new.mp4", NOW - 60);
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Other.jpg", NOW);

        CapturedMediaFragment grid = Gallery.open(mainIntent());

        List<String> rows = Gallery.rows(grid);
        // Four rows means the unprefixed file is left out. That leaves a header, SCAR_new.mp4, a
        // second header and SCAR_old.jpg, since the two items fall on different days.
        assertEquals(4, rows.size());
        assertEquals("SCAR_new.mp4", rows.get(1));
        assertEquals("SCAR_old.jpg", rows.get(3));
        // Laid out at 480 by 2000, the second day's item still gets a view.
        assertNotNull(Gallery.child(grid, 3));
        assertEquals(View.GONE, grid.getBinding().emptyListView.getVisibility());

        // Added after the grid loaded, this row shows only after the pull reloads. It then lands
        // first under the newest header.
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_newest.jpg", NOW);
        pullToRefresh(grid);
        assertEquals(List.of("SCAR_newest.jpg", "SCAR_new.mp4"), Gallery.rows(grid).subList(1, 3));
    }

    /** J5: a tap opens the slider on that item; a deletion it reports back reloads the grid. */
    @Test(timeout = 60_000)
    public void openInSlider() throws Exception {
        Uri uri = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_a.jpg", NOW);
        CapturedMediaFragment grid = Gallery.open(mainIntent());

        // Position 1 is the first item after the header.
        Gallery.child(grid, 1).performClick();

        Intent started = shadowOf(grid.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MediaSliderActivity.class.getName(), started.getComponent().getClassName());
        // The slider is started for a result and opens on the tapped item's uri.
        assertEquals(uri, started.getParcelableExtra("mediaUri"));

        // The row is deleted before the result arrives, so the reload finds nothing.
        RuntimeEnvironment.getApplication().getContentResolver().delete(uri, null, null);
        MediaSliderResult result = new MediaSliderResult();
        result.onMediaDeleted(uri);
        shadowOf(grid.requireActivity()).receiveResult(started, Activity.RESULT_OK,
                result.createIntent(MediaSliderResult.RESULT_KEY));
        // Polls until the grid is empty. With no media left, no header row stays either.
        for (int i = 0; i < 100 && !Gallery.rows(grid).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(List.of(), Gallery.rows(grid));
    }

    /** J6: long presses select; the action mode's share sends the selection. */
    @Test(timeout = 60_000)
    public void selectAndShare() throws Exception {
        // Installs an activity for SEND_MULTIPLE of any type, so the share intent has a target.
        installShareTarget();
        Uri first = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_a.jpg", NOW);
        Uri second = Gallery.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_b.mp4", NOW - 10);
        CapturedMediaFragment grid = Gallery.open(mainIntent());
        Activity activity = grid.requireActivity();

        // A long press on row 1 starts the selection, and a tap on row 2 adds the second item.
        longPress(grid, 1);
        tap(grid, 2);
        // The status bar takes the action mode colour while the selection is active.
        assertEquals(ContextCompat.getColor(activity, R.color.actionModeStatusBar),
                activity.getWindow().getStatusBarColor());
        activity.findViewById(R.id.share).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Compared as sets, since the order of the shared uris is not checked.
        assertEquals(Set.of(first, second), Set.copyOf(share.getParcelableArrayListExtra(Intent.EXTRA_STREAM)));
        // Sharing ends the selection.
        assertFalse(grid.mediaAdapter.hasSelection());
    }

    /** J6 and J7: delete asks, then the delete screen removes the selection and the grid reloads. */
    @Test(timeout = 60_000)
    public void selectAndDelete() throws Exception {
        Uri gone = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_a.jpg", NOW);
        Uri gone2 = Gallery.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "SCAR_b.mp4", NOW - 10);
        Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_c.jpg", NOW - 20);
        CapturedMediaFragment grid = Gallery.open(mainIntent());

        longPress(grid, 1);
        tap(grid, 2);
        grid.requireActivity().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for two rows, one header and the item that was not selected.
        for (int i = 0; i < 100 && Gallery.rows(grid).size() != 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        assertEquals("SCAR_c.jpg", Gallery.rows(grid).get(1));
        // A null name means the query found no row for that uri.
        assertNull(Gallery.name(gone));
        assertNull(Gallery.name(gone2));
    }

    /** J7: the delete screen counts its progress and stops when cancelled; the grid reloads. */
    @Test(timeout = 60_000)
    public void deleteCanBeCancelled() throws Exception {
        Uri first = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_a.jpg", NOW);
        Uri second = Gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_b.jpg", NOW - 10);
        CapturedMediaFragment grid = Gallery.open(mainIntent());
        // firstGone signals that the delete has removed the first item. cancelled holds the
        // observer's callback until the test has tapped cancel.
        CountDownLatch firstGone = new CountDownLatch(1);
        CountDownLatch cancelled = new CountDownLatch(1);
        // Holds the delete after its first item, the way a slow store would, until cancel is tapped.
        RuntimeEnvironment.getApplication().getContentResolver().registerContentObserver(first, false,
                new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        firstGone.countDown();
                        try {
                            // Bounded so that a missing cancel cannot hang the callback beyond ten
                            // seconds.
                            cancelled.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag that await cleared.
                            Thread.currentThread().interrupt();
                        }
                    }
                });

        longPress(grid, 1);
        tap(grid, 2);
        grid.requireActivity().findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the delete screen be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DeleteMediaFragment delete = (DeleteMediaFragment) grid.getParentFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof DeleteMediaFragment).findFirst().get();
        // The delete screen shows the total to delete, which is the two selected items.
        assertEquals("2", delete.binding.textMax.getText().toString());
        // Cancels only once the first deletion has happened, so exactly one item is gone.
        assertTrue(firstGone.await(10, TimeUnit.SECONDS));
        delete.binding.cancelDeletion.performClick();
        // Releasing the held callback after the cancel tap lets the delete see the cancel before
        // it reaches the second item.
        cancelled.countDown();
        for (int i = 0; i < 100 && Gallery.rows(grid).size() != 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // The header and the surviving item remain.
        assertEquals(List.of("SCAR_b.jpg"), Gallery.rows(grid).subList(1, 2));
        assertNull(Gallery.name(first));
        assertEquals("SCAR_b.jpg", Gallery.name(second));
        // The delete screen removes itself once the cancelled run ends.
        assertFalse(delete.isAdded());
    }

    /** J9: the overlay banner asks for the permission (202) and goes once granted; dismiss hides it. */
    @Test(timeout = 60_000)
    public void overlayBanner() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        View banner = Gallery.fragment(main.get()).getBinding().bannerOverlayPerm.card;
        // With no overlay permission granted, the banner starts visible.
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.findViewById(R.id.banner_action_dismiss).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // A stop and restart of the same activity keeps the dismissed banner hidden.
        main.pause().stop().start().resume();
        assertEquals(View.GONE, banner.getVisibility());

        main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        banner = Gallery.fragment(main.get()).getBinding().bannerOverlayPerm.card;
        // A fresh activity shows the banner again.
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.findViewById(R.id.banner_action_grant_perm).performClick();
        // The grant action asks the system overlay settings screen for a result.
        ShadowActivity.IntentForResult request = shadowOf(main.get()).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.getAction());
        // The permission is granted while the activity is stopped, and the result arrives before
        // it resumes. On resume it hides the banner.
        ShadowSettings.setCanDrawOverlays(true);
        main.pause().stop();
        shadowOf(main.get()).receiveResult(request.intent, Activity.RESULT_OK, null);
        main.start().resume();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * The pull: the layout's refresh listener, which it calls once the pulled spinner settles (its
     * view animation does not run under Robolectric).
     */
    static void pullToRefresh(CapturedMediaFragment grid) throws InterruptedException {
        SwipeRefreshLayout layout = grid.getBinding().swipeRefresh;
        // Setting the spinner on first gives awaitLoaded a refresh to wait for until the reload
        // turns it off.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(layout, "mListener")).onRefresh();
        Gallery.awaitLoaded(grid);
    }

    static void installShareTarget() {
        ComponentName target = new ComponentName("org.example.share", "org.example.share.ShareActivity");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(target);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            // A wildcard type is well formed, so the exception is not expected and fails the test
            // if it occurs.
            filter.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(target, filter);
    }

    /** Whether the action mode shows the item as an action, once the window is laid out. */
    static boolean actionShown(Activity activity, int id) {
        View decor = activity.getWindow().getDecorView();
        // Laying out the window at 480 by 800 makes isShown reflect whether the action mode placed
        // the item.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        View action = activity.findViewById(id);
        return action != null && action.isShown();
    }

    static void tap(CapturedMediaFragment grid, int position) {
        // 50 ms is far shorter than the platform's long-press timeout, so this is a click.
        press(grid, position, Duration.ofMillis(50));
    }

    static void longPress(CapturedMediaFragment grid, int position) {
        // Holding for one second passes the platform's long-press timeout, so the long-click
        // fires.
        press(grid, position, Duration.ofSeconds(1));
    }

    /** A finger on the item's centre, held for the given time while the main looper runs. */
    private static void press(CapturedMediaFragment grid, int position, Duration held) {
        View child = Gallery.child(grid, position);
        // The centre of the item's view, in the list's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.getBinding().mediaList.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the looper by the held time lets the long-press callback run while the finger
        // is down.
        shadowOf(Looper.getMainLooper()).idleFor(held);
        long up = SystemClock.uptimeMillis();
        // The up event keeps the down time of the same gesture, and its own time is after the
        // hold.
        grid.getBinding().mediaList.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click or selection work the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
