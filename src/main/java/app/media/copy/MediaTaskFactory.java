package app.media.copy;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Optional;

import app.media.MediaStoreGateway;
import app.result.ResultNotifier;

/** Creates the media tasks that share one media store and context. */
public class MediaTaskFactory {
  public final MediaStoreGateway mediaStore;
  public final Context context;

  public MediaTaskFactory(MediaStoreGateway mediaStore, Context context) {
    this.mediaStore = mediaStore;
    this.context = context;
  }

  /**
   * Each call returns a new task. Running it deletes the media at targetUri, and the result
   * reports whether anything was removed.
   */
  public ResultNotifier<Boolean> deleteMedia(Uri targetUri) {
    return new RemoveMediaTask(mediaStore, targetUri);
  }

  public ResultNotifier<Optional<Uri>> createImage(String displayName) {
    return new CreateImageTask(mediaStore, displayName);
  }

  /**
   * The task uses this factory's context, not the one later passed to compute.
   */
  public ResultNotifier<Uri> saveBitmap(Bitmap bitmap, String displayName) {
    return new SaveBitmapTask(context, mediaStore, bitmap, displayName);
  }
}
