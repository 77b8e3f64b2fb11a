package com.tools.screenshot.media.slider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.injection.AppComponent;
import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.copy.CreateVideoTask;
import app.media.copy.MediaTaskFactory;

import com.android.providers.media.MediaProvider;
import com.tools.screenshot.ScarApp;

import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The media a capture leaves in the stand-in media store, stored through the app's own tasks,
 * and the waits for the app's background work.
 */
public final class StoredMedia {

    public final ScarApp app = (ScarApp) RuntimeEnvironment.getApplication();
    public final MediaTaskFactory tasks;
    public final MediaStoreGateway gateway;

    public StoredMedia() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        tasks = (MediaTaskFactory) new AppComponent(app).mediaTaskFactory.get();
        gateway = tasks.mediaStore;
    }

    /** A JPEG as a screenshot saves it. */
    public Uri image(String name, int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return tasks.saveBitmap(bitmap, name).get();
    }

    public Uri image(String name) {
        return image(name, Color.RED);
    }

    /** An MP4 as a recording saves it: a pending row, its bytes, then pending cleared. */
    public Uri video(String name) throws Exception {
        Uri uri = new CreateVideoTask(gateway, name).get().get();
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            out.write(new byte[2048]);
        }
        return gateway.clearPendingStatusOrThrow(MediaType.VIDEO, uri);
    }

    /** Another app on the device that handles the action for the type, as the device has. */
    public void installOtherApp(String action, String type) {
        ComponentName other = new ComponentName("other.app", "other.app." + action + "." + type);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType(type);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new IllegalArgumentException(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(other, filter);
    }

    /** Whether the media store still holds a row for the uri. */
    public boolean exists(Uri uri) {
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        }
    }

    /** Presses the positive button of the dialog the app showed last. */
    public static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The next activity the app started from the activity (within ten seconds), or null. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
