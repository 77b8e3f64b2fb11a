package app.media2;

import android.net.Uri;

import app.media.MediaStoreGateway;
import app.media.copy.MediaExistsTask;
import app.media.copy.MediaTaskFactory;
import app.media.delete.DeleteMediaTask;
import app.result.ResultNotifier;

public class MediaUriChecker {

  public final MediaQuery mediaQuery;
  public final MediaTaskFactory mediaStore;

  public MediaUriChecker(MediaQuery mediaQuery, MediaTaskFactory mediaStore) {
    this.mediaQuery = mediaQuery;
    this.mediaStore = mediaStore;
  }

  /**
   * Each call wraps a new existence check for this uri in a DeleteMediaTask; nothing is cached
   * between calls.
   */
  public ResultNotifier<Boolean> queryMedia(Uri uri) {
    // The gateway is read from the factory at call time rather than at construction.
    final MediaStoreGateway gateway = mediaStore.mediaStore;
    final MediaExistsTask existsTask = new MediaExistsTask(gateway, uri);

    return new DeleteMediaTask(existsTask);
  }
}
