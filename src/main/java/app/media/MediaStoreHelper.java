package app.media;

import android.net.Uri;

import app.media.query.MediaSource;

import java.util.Optional;

import java.util.List;

public final class MediaStoreHelper {

  /**
   * Executes {@link MediaStoreGateway#clearPendingStatus(MediaType, Uri)} or throws a
   * {@link RuntimeException}.
   */
  public static Uri clearPendingStatus(MediaStoreGateway gateway, MediaType mediaType, Uri mediaUri) {
    // An empty result becomes a RuntimeException that names the mediaType and uri.
    return gateway
        .clearPendingStatus(mediaType, mediaUri)
        .orElseThrow(() -> new RuntimeException(String.format(
                "Clearing pending status failed for mediaType=%s uri=%s",
                mediaType, mediaUri)));
  }

  /**
   * Executes {@link MediaStoreGateway#insert(InsertMediaRequest)} or throws a {@link
   * RuntimeException}.
   */
  public static Uri insertOrThrow(MediaStoreGateway gateway, InsertMediaRequest req) {
    // The message includes the request's toString, so every request field appears on failure.
    return gateway
        .insert(req)
        .orElseThrow(() -> new RuntimeException(String.format(
                "Insert failed for request=%s",
                req)));
  }

  /** Executes the {@link MediaSource} and returns the first result if there is one. */
  public static Optional<Media> queryFirst(MediaStoreGateway gateway, MediaSource source) {
    // Runs the full query and keeps only the first element, in the order the source's loader
    // returns.
    List<Media> results = gateway.query(source);
    // An empty list gives an empty Optional rather than an exception.
    return Optional.ofNullable(
        results.isEmpty()
            ? null
            : results.get(0));
  }
}
