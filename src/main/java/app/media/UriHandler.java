package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * What FileMediaStore does with a uri depends on its scheme: a file:// uri is a file it wrote
 * itself, a content:// uri belongs to the content resolver store.
 */
public enum UriHandler {

  FILE {
    /**
     * The written file is entered into the media store, so the gallery query finds it, and the
     * media store uri of the new row is returned.
     */
    @Override
    public Optional<Uri> clearPendingStatus(MediaType mediaType, Uri uri,
        ContentResolverMediaStore mediaStore, FileMediaStore fileMediaStore) {
      File file = new File(uri.getPath());
      long seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
      ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
      values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
      values.put(MediaStore.MediaColumns.MIME_TYPE, mediaType.defaultMimeType());
      values.put(MediaStore.MediaColumns.DATE_ADDED, seconds);
      values.put(MediaStore.MediaColumns.DATE_MODIFIED, seconds);
      return Optional.ofNullable(mediaStore.context.getContentResolver()
          .insert(mediaType.contentUri(), values));
    }

    @Override
    public boolean delete(Uri uri, FileMediaStore fileMediaStore,
        ContentResolverMediaStore mediaStore) {
      return FileMediaStore.deleteFile(uri.getPath());
    }
  },

  CONTENT {
    @Override
    public Optional<Uri> clearPendingStatus(MediaType mediaType, Uri uri,
        ContentResolverMediaStore mediaStore, FileMediaStore fileMediaStore) {
      return mediaStore.clearPendingStatus(mediaType, uri);
    }

    @Override
    public boolean delete(Uri uri, FileMediaStore fileMediaStore,
        ContentResolverMediaStore mediaStore) {
      return mediaStore.delete(DeleteMediaRequest.ofUri(uri)).contains(uri);
    }
  };

  /** Empty for a scheme other than file and content. */
  public static Optional<UriHandler> forUri(Uri uri) {
    String scheme = uri.getScheme();
    if (ContentResolver.SCHEME_FILE.equals(scheme)) {
      return Optional.of(FILE);
    } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
      return Optional.of(CONTENT);
    }
    return Optional.empty();
  }

  public abstract Optional<Uri> clearPendingStatus(MediaType mediaType, Uri uri,
      ContentResolverMediaStore mediaStore, FileMediaStore fileMediaStore);

  /** Deletes the media and tells whether it went. */
  public abstract boolean delete(Uri uri, FileMediaStore fileMediaStore,
      ContentResolverMediaStore mediaStore);
}
