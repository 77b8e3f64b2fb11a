/*
 * The contract shared by the content resolver and file stores. insert and clearPendingStatus
 * report their results as Optional, and the OrThrow variants throw when that Optional is empty.
 */
package app.media;

import android.net.Uri;

import app.media.query.MediaSource;

import java.util.Optional;

import java.util.Collection;
import java.util.List;

public interface MediaStoreGateway {

  Optional<Uri> insert(InsertMediaRequest req);
  Uri insertOrThrow(InsertMediaRequest req);
  List<Media> query(MediaSource source);
  Optional<Media> queryFirst(MediaSource source);
  Optional<Uri> clearPendingStatus(MediaType mediaType, Uri mediaUri);
  /** Returns all {@link Uri}s that were successfully deleted. */
  Collection<Uri> delete(DeleteMediaRequest req);
  Uri clearPendingStatusOrThrow(MediaType mediaType, Uri mediaUri);
}
