/*
 * Static entry points used across the app; the three that do their own work are
 * finishHostActivity, formattedTime and newImageName, and every other method passes its arguments
 * unchanged to AppHelpers.
 */
package common;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.format.DateUtils;

import androidx.fragment.app.Fragment;

import app.events.content.SelectContentBuilder;
import app.events.item.ContentItem;
import app.util.AppHelpers;

import bolts.Task;

import d.a.a.a.b.permission.Permission;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * App-level shortcuts; most delegate to {@link AppHelpers}.
 */
public final class AppUtils {

    /**
     * Private, so no instance can be made outside the class.
     */
    private AppUtils() {
    }

    /** The completed task's result, or null when it failed. */
    public static <T> T resultOf(Task<? extends T> task) {
        // Null is passed as the default, so a failed task and a task whose result is null look the
        // same to callers.
        return AppHelpers.getResultOrDefault(task, null);
    }

    public static void showToast(Context context, String message, int duration, int gravity) {
        AppHelpers.showToast(context, message, duration, gravity);
    }

    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri)
            throws FileNotFoundException {
        return AppHelpers.openFileDescriptor(context, uri);
    }

    public static boolean usesScopedStorage() {
        return AppHelpers.isScopedStorage();
    }

    public static void logEvent(Context context, ContentItem item) {
        AppHelpers.logEvent(context, item);
    }

    public static SelectContentBuilder newEventBuilder(Context context) {
        return AppHelpers.newEvent(context);
    }

    public static void logFragmentSetUp(Fragment fragment) {
        AppHelpers.logFragmentSetUp(fragment);
    }

    public static void finishHostActivity(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        fragment.requireActivity().finish();
    }

    public static boolean hasPermissions(Context context, Collection<? extends Permission> permissions) {
        return AppHelpers.hasAllPermissions(context, permissions);
    }

    public static void logWarning(String format, Object... args) {
        AppHelpers.logWarning(format, args);
    }

    /** Elapsed time text such as 01:05 for 65000 ms. */
    public static String formattedTime(long millis) {
        // Milliseconds are cut to whole seconds first, so 65999 ms also gives 01:05; an hour or
        // more adds an hour field, as 3661000 ms gives 1:01:01.
        return DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(millis));
    }

    /** Display name for a new edited image, e.g. SCAR_Edited_Image_123456789.jpg. */
    public static String newImageName() {
        // System.nanoTime is a monotonic counter, not a date, so the number in the name carries no
        // calendar time.
        return "SCAR_Edited_Image_" + System.nanoTime() + ".jpg";
    }
}
