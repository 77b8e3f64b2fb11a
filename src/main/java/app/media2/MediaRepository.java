package app.media2;

import android.net.Uri;

import app.media.MediaStoreGateway;
import app.media.copy.MediaTaskFactory;
import app.media.copy.RemoveMediaTask;
import app.media.delete.DeleteMediaTask;
import app.result.ResultNotifier;

public class MediaRepository {

  public final MediaQuery mediaQuery;
  public final MediaTaskFactory taskFactory;

  public MediaRepository(MediaQuery mediaQuery, MediaTaskFactory taskFactory) {
    this.mediaQuery = mediaQuery;
    this.taskFactory = taskFactory;
  }

  /**
   * Each call wraps a new delete of this uri in a DeleteMediaTask; nothing is cached
   * between calls.
   */
  public ResultNotifier<Boolean> deleteWithConfirmation(Uri uri) {
    // The gateway is read from the factory at call time rather than at construction.
    final MediaStoreGateway gateway = taskFactory.mediaStore;
    final RemoveMediaTask removeTask = new RemoveMediaTask(gateway, uri);

    return new DeleteMediaTask(removeTask);
  }
}
