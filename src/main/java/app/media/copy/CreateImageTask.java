/*
 * Inserts a pending JPEG image row with the given display name and returns its uri, or an empty
 * Optional when the insert yields none. No content is written and the pending status is not
 * cleared here, so the row stays pending for the caller to fill.
 */
package app.media.copy;

import android.content.Context;
import android.net.Uri;

import app.media.InsertMediaRequest;
import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.result.ResultNotifier;

import java.util.Optional;

/** Creates a pending image row and then returns the uri. */
public class CreateImageTask extends ResultNotifier<Optional<Uri>> {
  public final MediaStoreGateway mediaStore;
  public final String displayName;

  public CreateImageTask(MediaStoreGateway mediaStore, String displayName) {
    this.mediaStore = mediaStore;
    this.displayName = displayName;
  }

  @Override
  public Optional<Uri> compute(Context context) {
    return mediaStore.insert(
        InsertMediaRequest.builder()
            .setPending(true)
            .setDisplayName(displayName)
            .setMimeType("image/jpeg")
            .setMediaType(MediaType.IMAGE)
            .build());
  }
}
