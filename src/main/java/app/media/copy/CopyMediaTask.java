/*
 * Copies a source uri's content into a new media store row. compute inserts a pending row,
 * copyContent streams the source bytes into it and clears the pending status, and findMediaResult
 * queries the finished row back as a Media. Every stage that fails after the insert deletes the
 * row it created and then rethrows, so callers see the original exception.
 */
package app.media.copy;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.error.FileMissingException;
import app.media.DeleteMediaRequest;
import app.media.InsertMediaRequest;
import app.media.Media;
import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.query.CollectionMediaSource;
import app.media.query.MediaSource;
import app.media.query.Selection;
import app.media.query.UriMediaSource;
import app.result.ResultNotifier;

import com.google.common.io.ByteStreams;

import java.util.Optional;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;

/**
 * Inserts a pending media and copies the source uri stream into the pending media.
 */
public class CopyMediaTask extends ResultNotifier<Media> {
  public final MediaStoreGateway mediaStore;
  public final CopyMediaRequest request;
  public final Context context;

  public CopyMediaTask(Context context, MediaStoreGateway mediaStore, CopyMediaRequest request) {
    this.mediaStore = mediaStore;
    this.request = request;
    this.context = context;
  }

  @Override
  public Media compute(Context context) {
    final CopyMediaRequest request = this.request;
    final InsertMediaRequest insertRequest =
        InsertMediaRequest.builder()
            .setMediaType(request.mediaType)
            .setDisplayName(request.displayName)
            .setMimeType(request.mimeType)
            .setPending(true)
            .build();
    // An empty insert result throws here before any row exists, so this failure needs no cleanup.
    final Uri targetUri =
        mediaStore.insert(insertRequest)
            .orElseThrow(
                () -> new RuntimeException("Failed to insert media with req=" + insertRequest));
    // This catch also sees errors rethrown from copyContent and findMediaResult, so the pending
    // row is deleted whichever step fails.
    try {
      return copyContent(targetUri);
    } catch (Throwable e) {
      // If we get an error delete the request.
      mediaStore.delete(DeleteMediaRequest.ofUri(targetUri));
      throw e;
    }
  }

  /** Deletes target uri on errors. Returns media after clearing pending status. */
  public final Media copyContent(Uri targetUri) {
    // The resources close in reverse order once the copy ends. The output stream writes through
    // the target row's file descriptor, which is opened in "w" mode.
    try (final InputStream inputStream =
            context.getContentResolver().openInputStream(request.sourceUri);
        final ParcelFileDescriptor parcelFd =
            context.getContentResolver().openFileDescriptor(targetUri, "w");
        final FileOutputStream fileOutputStream =
            new FileOutputStream(parcelFd.getFileDescriptor())) {
      // openInputStream can return null instead of throwing, so a null stream is turned into an
      // explicit failure before copying starts.
      final boolean isOpened = inputStream != null;
      if (!isOpened) {
        throw new IllegalStateException(
            String.format("openInputStream failed for request=%s", request));
      }
      ByteStreams.copy(inputStream, fileOutputStream);
    } catch (FileNotFoundException e) {
      throw new FileMissingException(request.sourceUri.toString(), e);
    } catch (IOException e) {
      throw new RuntimeException(
          String.format(
              "Copying stream failed for request=%s targetUri=%s", request, targetUri), e);
    }

    // Write the data, then pending clear status to allow other apps to access it.
    final Uri pendingClearedUri = mediaStore.clearPendingStatusOrThrow(
        request.mediaType, targetUri);
    // Rows are looked up by the cleared uri, because clearing the pending status can return a
    // different uri than the insert did.
    try {
      return findMediaResult(pendingClearedUri);
    } catch (Throwable e) {
      mediaStore.delete(DeleteMediaRequest.ofUri(pendingClearedUri));
      throw e;
    }
  }

  public final Media findMediaResult(Uri targetUri) {
    final Selection selection = Selection.EMPTY;
    final HashSet<MediaType> mediaTypes = new HashSet<>();
    final MediaType mediaType = request.mediaType;
    Optional<Uri> optionalUri = Optional.ofNullable(targetUri);
    MediaSource source;
    if (optionalUri.isPresent()) {
      if (mediaType == null) {
        throw new IllegalArgumentException(
            String.format("Must provide mediaType=%s for uri=%s", mediaType, optionalUri.get()));
      }
      // The row is looked up by its exact uri and the request's media type, with an empty
      // selection.
      source =
          new UriMediaSource(
              selection, optionalUri.get(), mediaType, false);
    } else if (!mediaTypes.isEmpty()) {
      source = new CollectionMediaSource(selection, mediaTypes);
    } else {
      throw new IllegalArgumentException("Must provide either mediaUri or mediaTypes");
    }

    // If the just-inserted row cannot be found, an IllegalStateException is thrown, and
    // copyContent deletes the row before rethrowing it.
    return mediaStore
        .queryFirst(source)
        .orElseThrow(
            () -> new IllegalStateException(
                String.format(
                    "Could not find just inserted media for uri=%s request=%s",
                    targetUri, request)));
  }
}
