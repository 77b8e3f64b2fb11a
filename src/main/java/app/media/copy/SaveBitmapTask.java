/*
 * Saves a bitmap as a new JPEG image in the media store. compute inserts a pending image row, and
 * writeBitmap compresses the bitmap into that row's file descriptor at quality 100, then clears
 * the pending status and returns the resulting uri. Any failure after the insert deletes the row
 * before rethrowing, and I/O errors are wrapped in RuntimeException.
 */
package app.media.copy;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.media.DeleteMediaRequest;
import app.media.InsertMediaRequest;
import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.result.ResultNotifier;

import app.util.AppHelpers;

import java.io.FileOutputStream;
import java.io.IOException;

/** Copies bitmap into file and then updates the media store row from pending to active. */
public class SaveBitmapTask extends ResultNotifier<Uri> {
  /**
   * This context, not the one passed to compute, is used to open the target file descriptor.
   */
  public final Context context;
  public final MediaStoreGateway mediaStore;
  public final Bitmap bitmap;
  public final String displayName;

  public SaveBitmapTask(
      Context context, MediaStoreGateway mediaStore, Bitmap bitmap, String displayName) {
    this.context = context;
    this.mediaStore = mediaStore;
    this.bitmap = bitmap;
    this.displayName = displayName;
  }

  @Override
  public Uri compute(Context context) {
    final Uri targetUri = mediaStore.insertOrThrow(
        InsertMediaRequest.builder()
            .setPending(true)
            .setDisplayName(displayName)
            .setMimeType("image/jpeg")
            .setMediaType(MediaType.IMAGE)
            .build());
    try {
      return writeBitmap(targetUri);
    } catch (Throwable e) {
      // Remove the row.
      mediaStore.delete(DeleteMediaRequest.ofUri(targetUri));
      throw e;
    }
  }

  public final Uri writeBitmap(Uri targetUri) {
    try (final ParcelFileDescriptor parcelFd =
            AppHelpers.openFileDescriptor(context, targetUri);
        final FileOutputStream fileOutputStream =
            new FileOutputStream(parcelFd.getFileDescriptor())) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
      // Pending is cleared while the descriptor and stream are still open; the try block closes
      // them only after this returns.
      final Uri pendingClearedUri = mediaStore.clearPendingStatusOrThrow(
          MediaType.IMAGE, targetUri);
      return pendingClearedUri;
    } catch (IOException e) {
      throw new RuntimeException("Failed to save bitmap to file=" + targetUri, e);
    }
  }
}
