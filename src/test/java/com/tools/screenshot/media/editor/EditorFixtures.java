package com.tools.screenshot.media.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.android.providers.media.MediaProvider;
import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.media.preview.PreviewMediaInput;
import com.tools.screenshot.media.slider.StoredMedia;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The editors' tests' part of the platform: the media store with media the app saved before. */
public final class EditorFixtures {

    private EditorFixtures() {
    }

    public static ContentResolver resolver() {
        return RuntimeEnvironment.getApplication().getContentResolver();
    }

    public static void startMediaStore() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /** A media row with the given bytes, as a capture saves it. */
    public static Uri insertMedia(Uri collection, String name, String mimeType, byte[] bytes) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        Uri uri = resolver().insert(collection, values);
        try (OutputStream out = resolver().openOutputStream(uri, "w")) {
            out.write(bytes);
        }
        return uri;
    }

    public static Uri insertImage(Bitmap bitmap) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return insertMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "SCAR_screenshot.jpg", "image/jpeg",
                bytes.toByteArray());
    }

    public static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public static byte[] read(Uri uri) throws Exception {
        try (InputStream in = resolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    public static Bitmap readImage(Uri uri) throws Exception {
        try (InputStream in = resolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The published (not pending) rows of a collection whose display name starts with prefix. */
    public static List<Uri> rows(Uri collection, String prefix) {
        List<Uri> uris = new ArrayList<>();
        try (Cursor cursor = resolver().query(collection, new String[] {MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DISPLAY_NAME + " LIKE ?", new String[] {prefix + "%"}, null)) {
            while (cursor.moveToNext()) {
                uris.add(android.content.ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        }
        return uris;
    }

    /** How many rows the collection holds, pending ones included. */
    public static int rowsWithPending(Uri collection) {
        try (Cursor cursor = resolver().query(collection.buildUpon().appendQueryParameter("includePending", "1").build(),
                null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /** Runs the main looper (and lets background threads work) until the condition holds, at most 10 s. */
    public static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        return StoredMedia.await(condition);
    }

    /** Waits for the app to start an activity and returns its intent (null if none within 10 s). */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the media in the preview, as after a capture, and taps its edit button. */
    public static void openFromPreview(PreviewMediaInput media) throws Exception {
        Activity preview = launch(PreviewMediaActivity.createIntent(RuntimeEnvironment.getApplication(), media));
        waitUntil(() -> preview.findViewById(R.id.edit_preview_media) != null);
        preview.findViewById(R.id.edit_preview_media).performClick();
    }

    /** Starts the activity the intent names, as the system would. */
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
