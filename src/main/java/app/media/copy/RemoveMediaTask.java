package app.media.copy;

import android.content.Context;
import android.net.Uri;

import app.media.DeleteMediaRequest;
import app.media.MediaStoreGateway;
import app.result.ResultNotifier;

/** Deletes the media at the uri and reports whether anything was removed. */
public class RemoveMediaTask extends ResultNotifier<Boolean> {
  public final MediaStoreGateway mediaStore;
  public final Uri uri;

  public RemoveMediaTask(MediaStoreGateway mediaStore, Uri uri) {
    this.mediaStore = mediaStore;
    this.uri = uri;
  }

  @Override
  public Boolean compute(Context context) {
    // True only when delete reports at least one removed entry. The media is removed as a side
    // effect.
    return !mediaStore.delete(new DeleteMediaRequest(uri)).isEmpty();
  }
}
