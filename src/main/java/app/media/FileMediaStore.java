/*
 * Implements the media gateway with plain files in the public external storage directory for each
 * media type, and returns file uris. Inserts go straight to the file system. Clearing pending
 * status and deleting are dispatched per uri to a UriHandler, which also receives the content
 * resolver store. Queries run through the source's loader with that store's context. The OrThrow
 * methods and queryFirst go through MediaStoreHelper, which turns an empty result into an
 * exception or picks the first item.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.media.query.MediaSource;

import java.util.Optional;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

public class FileMediaStore implements MediaStoreGateway {

  public final Context context;
  public final ContentResolverMediaStore mediaStore;

  public FileMediaStore(
      Context context,
      ContentResolverMediaStore mediaStore
  ) {
    this.context = context;
    this.mediaStore = mediaStore;
  }

  @Override
  public Optional<Uri> insert(InsertMediaRequest req) {
    File directory = Environment.getExternalStoragePublicDirectory(req.mediaType.directoryName());
    if (!directory.exists()) {
      // A failed mkdirs is only logged; creating the file below then fails, and the insert returns
      // empty.
      if (!directory.mkdirs()) {
        Timber.e(
            "Could not create directory=%s",
            directory);
      }
    }

    // req.name is used directly as the file name, so a name that already exists in the directory
    // makes the insert return empty.
    File newFile = new File(directory, req.name);
    // A failure is logged and gives an empty result.
    try {
      try {
        // If the file already exists, this returns false, so the existing file is not handed out.
        if (!newFile.createNewFile()) {
          throw new RuntimeException("createNewFile return false for file=" + newFile);
        }
      } catch (IOException e) {
        throw new RuntimeException("Creating new file failed!", e);
      }
    } catch (Throwable e) {
      Timber.e(e);
      return Optional.empty();
    }
    Uri uri = Uri.fromFile(newFile);
    Timber.v(
          "req=%s uri=%s",
          req, uri);

    // Only a created file's uri gets here; a failure above leaves insertOrThrow to throw.
    return Optional.of(uri);
  }

  @Override public Uri insertOrThrow(InsertMediaRequest req) {
    return MediaStoreHelper.insertOrThrow(
        this, req);
  }

  @Override
  public Optional<Media> queryFirst(MediaSource source) {
    return MediaStoreHelper.queryFirst(this, source);
  }

  @Override
  public Optional<Uri> clearPendingStatus(MediaType mediaType, Uri uri) {
    // A uri that no handler accepts is rejected with IllegalArgumentException instead of an empty
    // result, so clearPendingStatusOrThrow passes this exception on rather than raising its own.
    Optional<UriHandler> handler = UriHandler.forUri(uri);
    if (!handler.isPresent()) {
      throw new IllegalArgumentException("Invalid uri=" + uri);
    }

    return handler
        .get()
        .clearPendingStatus(mediaType, uri, mediaStore, this);
  }

  @Override
  public Collection<Uri> delete(DeleteMediaRequest req) {
    Collection<Uri> successfullyDeleted = new ArrayList<>();

    for (Uri uri : req.uris) {
      // A uri with no handler, or one whose delete fails, is left out of the result without
      // error.
      Optional<UriHandler> handler = UriHandler.forUri(uri);
      handler.ifPresent(uriHandler -> {
        if (uriHandler.delete(uri, this, mediaStore)) {
          successfullyDeleted.add(uri);
        }
      });
    }
    return successfullyDeleted;
  }

  @Override
  public Uri clearPendingStatusOrThrow(MediaType mediaType, Uri mediaUri) {
    return MediaStoreHelper.clearPendingStatus(
        this, mediaType, mediaUri);
  }

  @Override
  public List<Media> query(MediaSource source) {
    // Queries load through the content resolver store's context, not through this class's own
    // context field.
    return source
        .createLoader(mediaStore.context)
        .load();
  }

  /**
   * Returns false when nothing exists at the path or it cannot be removed.
   */
  public static Boolean deleteFile(String path) {
    File file = new File(path);
    return file.delete();
  }
}
