/**
 * Stand-in for the platform's media provider (authority "media", not present under Robolectric):
 * keeps the rows of the images, video and audio collections in SQLite and their files in the
 * app's storage. It serves the calls and columns the app uses: insert (is_pending), query (pending
 * rows hidden unless the uri asks for them; the thumbnail tables are empty), update, delete and openFile. The app's manifest does
 * not declare it; whoever starts the app registers it for the "media" authority, as the platform
 * would (e.g. Robolectric.setupContentProvider(MediaProvider.class, "media")).
 */
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class MediaProvider extends ContentProvider {

    public static final String AUTHORITY = "media";

    private static final String TABLE = "files";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "media_store.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " ("
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "volume_name TEXT, "
                        + "collection TEXT, "
                        + "_display_name TEXT, "
                        + "title TEXT, "
                        + "mime_type TEXT, "
                        + "_data TEXT, "
                        + "relative_path TEXT, "
                        + "_size INTEGER DEFAULT 0, "
                        + "date_added INTEGER, "
                        + "date_modified INTEGER, "
                        + "date_taken INTEGER, "
                        + "is_pending INTEGER DEFAULT 0, "
                        + "owner_package_name TEXT, "
                        + "duration INTEGER DEFAULT 0, "
                        + "width INTEGER, "
                        + "height INTEGER, "
                        + "orientation INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The parts of a media uri: content://media/VOLUME/(images|video|audio)/media[/ID] or VOLUME/file[/ID]. */
    private static final class Target {
        final String volume;
        final String collection;
        final long id;

        Target(String volume, String collection, long id) {
            this.volume = volume;
            this.collection = collection;
            this.id = id;
        }

        boolean isItem() {
            return id >= 0;
        }
    }

    private static Target parse(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() >= 2 && "file".equals(segments.get(1))) {
            long id = segments.size() >= 3 ? Long.parseLong(segments.get(2)) : -1;
            return new Target(segments.get(0), null, id);
        }
        if (segments.size() >= 3 && "media".equals(segments.get(2))) {
            String collection = segments.get(1);
            if (collection.equals("images") || collection.equals("video") || collection.equals("audio")) {
                long id = segments.size() >= 4 ? Long.parseLong(segments.get(3)) : -1;
                return new Target(segments.get(0), collection, id);
            }
        }
        throw new IllegalArgumentException("Unknown media uri=" + uri);
    }

    private static String defaultMimeType(String collection) {
        if ("images".equals(collection)) {
            return "image/jpeg";
        } else if ("video".equals(collection)) {
            return "video/mp4";
        } else if ("audio".equals(collection)) {
            return "audio/mpeg";
        }
        return "application/octet-stream";
    }

    /** Where clause and arguments for the uri plus the caller's selection. */
    private static List<String> where(Target target, String selection, String[] selectionArgs,
            boolean hidePending, StringBuilder clause) {
        List<String> args = new ArrayList<>();
        clause.append("1");
        if (target.collection != null) {
            clause.append(" AND collection = ?");
            args.add(target.collection);
        }
        if (target.isItem()) {
            clause.append(" AND _id = ?");
            args.add(String.valueOf(target.id));
        }
        if (hidePending) {
            clause.append(" AND is_pending = 0");
        }
        if (selection != null && !selection.isEmpty()) {
            clause.append(" AND (").append(selection).append(")");
            if (selectionArgs != null) {
                for (String arg : selectionArgs) {
                    args.add(arg);
                }
            }
        }
        return args;
    }

    private String ownerPackage() {
        String calling = null;
        try {
            calling = getCallingPackage();
        } catch (RuntimeException ignored) {
            // no binder call under way
        }
        return calling != null ? calling : getContext().getPackageName();
    }

    /**
     * Files go under the app's own files directory, in one folder per volume and collection and
     * named "id_displayName", and relative_path is stored but not used to place them; the platform
     * provider keeps media files in shared storage under their relative path.
     */
    private File newFile(Target target, long id, String displayName) {
        File dir = new File(getContext().getFilesDir(),
                "media/" + target.volume + "/" + (target.collection != null ? target.collection : "file"));
        dir.mkdirs();
        return new File(dir, id + "_" + (displayName != null ? displayName : "media"));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target target = parse(uri);
        if (target.isItem()) {
            throw new IllegalArgumentException("Insert into an item uri=" + uri);
        }
        ContentValues row = values != null ? new ContentValues(values) : new ContentValues();
        long now = System.currentTimeMillis() / 1000;
        row.put("volume_name", target.volume);
        row.put("collection", target.collection);
        // The owner is only recorded: no call in this provider checks permissions or ownership, so
        // any caller can read, update, delete or open any row, pending or not, whereas the
        // platform provider limits access to other apps' items.
        row.put("owner_package_name", ownerPackage());
        if (!row.containsKey("mime_type")) {
            row.put("mime_type", defaultMimeType(target.collection));
        }
        if (!row.containsKey("date_added")) {
            row.put("date_added", now);
        }
        if (!row.containsKey("date_modified")) {
            row.put("date_modified", now);
        }
        if (!row.containsKey("is_pending")) {
            row.put("is_pending", 0);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        long id = db.insert(TABLE, null, row);
        if (id < 0) {
            return null;
        }
        if (row.getAsString("_data") == null) {
            ContentValues data = new ContentValues();
            data.put("_data", newFile(target, id, row.getAsString("_display_name")).getAbsolutePath());
            db.update(TABLE, data, "_id = ?", new String[]{String.valueOf(id)});
        }
        Uri itemUri = ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        getContext().getContentResolver().notifyChange(itemUri, null);
        return itemUri;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        if ("thumbnails".equals(uri.getLastPathSegment())) {
            // The legacy thumbnail tables (image loaders ask them first): none kept here.
            return new MatrixCursor(projection != null ? projection : new String[]{"_data"});
        }
        Target target = parse(uri);
        refreshSizes();
        StringBuilder clause = new StringBuilder();
        boolean hidePending = !"1".equals(uri.getQueryParameter("includePending"));
        List<String> args = where(target, selection, selectionArgs, hidePending, clause);
        Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, clause.toString(),
                args.toArray(new String[0]), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** _size follows the file, which callers write through openFile after the insert. */
    private void refreshSizes() {
        SQLiteDatabase db = helper.getWritableDatabase();
        try (Cursor cursor = db.query(TABLE, new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                ContentValues size = new ContentValues();
                size.put("_size", path != null ? new File(path).length() : 0L);
                db.update(TABLE, size, "_id = ?", new String[]{String.valueOf(cursor.getLong(0))});
            }
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target target = parse(uri);
        StringBuilder clause = new StringBuilder();
        List<String> args = where(target, selection, selectionArgs, false, clause);
        int count = helper.getWritableDatabase().update(TABLE, values, clause.toString(),
                args.toArray(new String[0]));
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target target = parse(uri);
        StringBuilder clause = new StringBuilder();
        List<String> args = where(target, selection, selectionArgs, false, clause);
        String[] whereArgs = args.toArray(new String[0]);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> paths = new ArrayList<>();
        try (Cursor cursor = db.query(TABLE, new String[]{"_data"}, clause.toString(), whereArgs,
                null, null, null)) {
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        int count = db.delete(TABLE, clause.toString(), whereArgs);
        for (String path : paths) {
            if (path != null) {
                new File(path).delete();
            }
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        Target target = parse(uri);
        if (!target.isItem()) {
            return "vnd.android.cursor.dir/" + (target.collection != null ? target.collection : "file");
        }
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"mime_type"},
                "_id = ?", new String[]{String.valueOf(target.id)}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Target target = parse(uri);
        if (!target.isItem()) {
            throw new FileNotFoundException("Not an item uri=" + uri);
        }
        String path = null;
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"_data"},
                "_id = ?", new String[]{String.valueOf(target.id)}, null, null, null)) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        }
        if (path == null) {
            throw new FileNotFoundException("No media for uri=" + uri);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }
}
