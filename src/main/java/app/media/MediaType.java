package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.database.CursorHelper;
import app.media.query.MediaSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The kinds of media the app stores in the MediaStore. IMAGE must stay first (ordinal 0) and VIDEO
 * second (ordinal 1): MediaItemGrouper switches on the ordinal.
 */
public enum MediaType {
  IMAGE(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_PICTURES, "image/jpeg"),
  VIDEO(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Environment.DIRECTORY_MOVIES, "video/mp4");

  private final Uri collectionUri;
  private final String directoryName;
  private final String defaultMimeType;

  MediaType(Uri collectionUri, String directoryName, String defaultMimeType) {
    this.collectionUri = collectionUri;
    this.directoryName = directoryName;
    this.defaultMimeType = defaultMimeType;
  }

  /** The collection new rows of this type are inserted into. */
  public Uri contentUri() {
    return collectionUri;
  }

  /** The collection rows of this type are queried from. */
  public Uri getUri() {
    return collectionUri;
  }

  /** Public external storage directory used when media is stored as plain files. */
  public String directoryName() {
    return directoryName;
  }

  public String defaultMimeType() {
    return defaultMimeType;
  }

  public List<String> getProjection(MediaSource source) {
    List<String> projection = new ArrayList<>(Arrays.asList(
        MediaStore.MediaColumns._ID,
        MediaStore.MediaColumns.DISPLAY_NAME,
        MediaStore.MediaColumns.SIZE,
        MediaStore.MediaColumns.DATE_ADDED,
        MediaStore.MediaColumns.DATE_MODIFIED));
    if (this == VIDEO) {
      projection.add(MediaStore.Video.VideoColumns.DURATION);
    }
    return projection;
  }

  /**
   * Reads every row of the cursor into a {@link Media} of this type and closes the cursor. A null
   * or empty cursor gives an empty list.
   */
  public List<Media> readMedia(MediaSource source, CursorHelper helper, Context context) {
    Cursor cursor = helper.cursor;
    if (cursor == null) {
      return new ArrayList<>();
    }
    try {
      // mapRows reads the current row first, so the cursor must be on the first row.
      if (!cursor.moveToFirst()) {
        return new ArrayList<>();
      }
      return helper.mapRows(this::readRow);
    } finally {
      cursor.close();
    }
  }

  private Media readRow(CursorHelper row) {
    Media media = new Media();
    media.mediaType = this;
    media.id = row.getLongByName(MediaStore.MediaColumns._ID);
    media.uri = ContentUris.withAppendedId(getUri(), media.id);
    media.name = row.cursor.getString(
        row.cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
    media.sizeBytes = row.getLongByName(MediaStore.MediaColumns.SIZE);
    media.durationMillis =
        this == VIDEO ? row.getLongByName(MediaStore.Video.VideoColumns.DURATION) : 0L;
    // The MediaStore dates are in seconds; Media holds milliseconds.
    media.createDate = TimeUnit.SECONDS.toMillis(
        row.getLongByName(MediaStore.MediaColumns.DATE_ADDED));
    media.updateDate = TimeUnit.SECONDS.toMillis(
        row.getLongByName(MediaStore.MediaColumns.DATE_MODIFIED));
    return media;
  }
}
