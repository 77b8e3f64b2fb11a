/*
 * Inserts a pending mp4 video row with the given display name and returns its uri, or an empty
 * Optional when the insert yields none. No content is written and the pending status is not
 * cleared here, so filling the row and clearing it are left to the caller.
 */
package app.media.copy;

import android.content.Context;
import android.net.Uri;

import app.media.InsertMediaRequest;
import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.result.ResultNotifier;

import java.util.Optional;

/** Creates a pending mp4 video row and then returns the uri. */
public class CreateVideoTask extends ResultNotifier<Optional<Uri>> {
  public final MediaStoreGateway mediaStore;
  public final String displayName;

  public CreateVideoTask(MediaStoreGateway mediaStore, String displayName) {
    this.mediaStore = mediaStore;
    this.displayName = displayName;
  }

  @Override
  public Optional<Uri> compute(Context context) {
    return mediaStore.insert(
        InsertMediaRequest.builder()
            .setPending(true)
            .setDisplayName(displayName)
            .setMimeType("video/mp4")
            .setMediaType(MediaType.VIDEO)
            .build());
  }
}
