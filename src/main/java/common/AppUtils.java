package common;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.format.DateUtils;

import androidx.fragment.app.Fragment;

import app.events.content.SelectContentBuilder;
import app.events.item.ContentItem;
import app.util.IntentFormatter;

import bolts.Task;

import d.a.a.a.b.permission.Permission;

import java.io.FileNotFoundException;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * App-level shortcuts; most delegate to {@link IntentFormatter}.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The completed task's result, or null when it failed. */
    public static <T> T resultOf(Task<? extends T> task) {
        return IntentFormatter.getResultOrDefault(task, null);
    }

    public static void showToast(Context context, String message, int duration, int gravity) {
        IntentFormatter.showToast(context, message, duration, gravity);
    }

    public static ParcelFileDescriptor openFileDescriptor(Context context, Uri uri)
            throws FileNotFoundException {
        return IntentFormatter.openFileDescriptor(context, uri);
    }

    public static boolean usesScopedStorage() {
        return IntentFormatter.isScopedStorage();
    }

    public static void logEvent(Context context, ContentItem item) {
        IntentFormatter.logEvent(context, item);
    }

    public static SelectContentBuilder newEventBuilder(Context context) {
        return IntentFormatter.newEvent(context);
    }

    public static void inject(Fragment fragment) {
        IntentFormatter.inject(fragment);
    }

    public static void finishHostActivity(Fragment fragment) {
        fragment.requireActivity().finish();
    }

    public static boolean hasPermissions(Context context, Collection<? extends Permission> permissions) {
        return IntentFormatter.hasAllPermissions(context, permissions);
    }

    public static void logWarning(String format, Object... args) {
        IntentFormatter.logWarning(format, args);
    }

    /** Elapsed time text such as 01:05 for 65000 ms. */
    public static String formattedTime(long millis) {
        return DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(millis));
    }

    /** Display name for a new edited image, e.g. SCAR_Edited_Image_123456789.jpg. */
    public static String newImageName() {
        return "SCAR_Edited_Image_" + System.nanoTime() + ".jpg";
    }
}
