package com.tools.screenshot.media.grid;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.capture.ui.MediaItem;
import app.ui.adapter.ListItemSource;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: opens the main screen on the gallery and reads what the grid shows. */
public final class Gallery {

    private Gallery() {
    }

    /** Starts the main screen and runs it until the grid has loaded; returns the grid fragment. */
    public static CapturedMediaFragment open(Intent intent) throws InterruptedException {
        CapturedMediaFragment fragment = fragment(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        awaitLoaded(fragment);
        return fragment;
    }

    /** The grid the main screen's navigation host shows. */
    public static CapturedMediaFragment fragment(MainActivity main) {
        return (CapturedMediaFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper until the grid's spinner stops (the load posted its items), at most ten seconds. */
    public static void awaitLoaded(CapturedMediaFragment fragment) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (fragment.mediaAdapter != null && !fragment.getBinding().swipeRefresh.isRefreshing()) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("grid did not load");
    }

    /** The rows of the grid: headers by their title, media by their display name in the store. */
    public static List<String> rows(CapturedMediaFragment fragment) {
        List<String> rows = new ArrayList<>();
        for (Object item : ((ListItemSource) fragment.mediaAdapter.getItems()).items) {
            Uri uri = ((MediaItem) item).uri();
            rows.add(uri == null ? "# " + ((app.capture.ui.HeaderMediaItem) item).title : name(uri));
        }
        return rows;
    }

    public static String name(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{"_display_name"}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The grid's child view that shows row {@code position}, laid out at the test's screen size. */
    public static View child(CapturedMediaFragment fragment, int position) {
        RecyclerView list = fragment.getBinding().mediaList;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Puts a finished row with a file into the stand-in store, as another capture would have. */
    public static Uri insert(Uri collection, String name, long addedSeconds) throws Exception {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("date_added", addedSeconds);
        values.put("date_modified", addedSeconds);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{"_data"}, null, null, null);
                OutputStream out = new FileOutputStream(cursor.moveToFirst() ? cursor.getString(0) : null)) {
            out.write(new byte[]{1, 2, 3});
        }
        return uri;
    }
}
