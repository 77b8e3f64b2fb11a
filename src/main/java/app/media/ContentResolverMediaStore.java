package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import app.media.query.MediaSource;
import app.util.AppHelpers;

import java.util.Optional;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ContentResolverMediaStore implements MediaStoreGateway {

  public final Context context;

  public ContentResolverMediaStore(Context context) {
    this.context = context;
  }

  /**
   * Builds a {@link ContentValues}, inserts a new row through the content resolver and returns
   * the resulting uri (row) that was inserted.
   *
   * @param req specifies the properties of the new row
   * @return The content URI for the newly-inserted row
   */
  @Override
  public Optional<Uri> insert(InsertMediaRequest req) {
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, req.name);
    values.put(MediaStore.MediaColumns.MIME_TYPE, req.mimeType);
    // Both timestamps are in seconds but come from two separate calls, so they may differ by one
    // second at a boundary.
    values.put(MediaStore.MediaColumns.DATE_ADDED, currentSeconds());
    values.put(MediaStore.MediaColumns.DATE_MODIFIED, currentSeconds());
    // is_pending is written only on Android Q and later, otherwise req.isPending is ignored.
    if (AppHelpers.isAtLeastQ()) {
      values.put(MediaStore.MediaColumns.IS_PENDING, req.isPending ? 1 : 0);
    }
    Uri uri = context.getContentResolver()
        .insert(req.mediaType.contentUri(), values);
    Timber.v("insert request=%s response=%s", req, uri);
    // A null uri from the resolver becomes an empty Optional, which insertOrThrow turns into an
    // exception.
    return Optional.ofNullable(uri);
  }

  @Override public Uri insertOrThrow(InsertMediaRequest req) {
    return MediaStoreHelper.insertOrThrow(
        this, req);
  }

  @Override public Optional<Media> queryFirst(MediaSource source) {
    return MediaStoreHelper.queryFirst(this, source);
  }

  @Override public Optional<Uri> clearPendingStatus(MediaType mediaType, Uri uri) {
    // Before Android Q nothing is updated, but the uri is still returned as if cleared.
    if (AppHelpers.isAtLeastQ()) {
      ContentValues contentValues = new ContentValues();
      contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
      contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentSeconds());
      // The updated row count isn't checked, so a missing row still reports success.
      context.getContentResolver().update(uri, contentValues, null, null);
      Timber.d(
              "clearedPendingStatus mediaType=%s media=%s",
              mediaType, uri);
    }
    
    return Optional.of(uri);
  }

  @Override public Collection<Uri> delete(DeleteMediaRequest req) {
    Collection<Uri> successfullyDeleted = new ArrayList<>();
    for (Uri uri : req.uris) {
      try {
        // A uri counts as deleted only when a row was removed.
        if (context.getContentResolver().delete(uri, null, null) > 0) {
          successfullyDeleted.add(uri);
        }
      } catch (Exception e) {
        Timber.e(e);
      }
    }
    Timber.d(
        "delete req=%s deleted uris=%s",
        req, successfullyDeleted);
    return successfullyDeleted;
  }

  @Override public Uri clearPendingStatusOrThrow(
      MediaType mediaType, Uri mediaUri) {
    return MediaStoreHelper.clearPendingStatus(
        this, mediaType, mediaUri);
  }

  @Override public List<Media> query(MediaSource source) {
    return source
        .createLoader(context)
        .load();
  }

  /**
   * Truncates rather than rounds. Example: 5,999 ms gives 5 s.
   */
  public final long currentSeconds() {
    return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
  }
}
