/*
 * Deletes a list of media uris in order, running a delete task from the factory for each one and
 * keeping the uris whose task returned true. Progress is reported after every uri, whether it
 * succeeded, failed or threw, and cancellation is checked before each uri, so a cancelled run
 * returns only the uris deleted so far.
 */
package app.media.copy;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import app.result.ResultNotifier;

/** Deletes the uris one at a time, reporting progress after each. */
public class BatchMediaTask extends ResultNotifier<List<Uri>> {
  public final List<Uri> uris;
  public final MediaTaskFactory factory;
  public int completedCount = 0;

  public BatchMediaTask(MediaTaskFactory factory, List<Uri> uris) {
    this.factory = factory;
    this.uris = uris;
  }

  @Override
  public List<Uri> compute(Context context) {
    List<Uri> targetUris = new ArrayList<>();
    int count = 0;
    while (count < uris.size() && !cancelled.get()) {
      try {
        // Only a uri whose media was deleted counts as deleted.
        if (Boolean.TRUE.equals(factory.deleteMedia(uris.get(count)).get())) {
          targetUris.add(uris.get(count));
          completedCount += 1;
        }
      } catch (Exception e) {
        Timber.e(e);
      } finally {
        count += 1;
        reportProgress(count);
      }
    }
    return targetUris;
  }

  public final void reportProgress(int current) {
    // Integer percent of uris processed, for example 2 of 3 gives 200 / 3 = 66; an empty list
    // never reaches here because the loop does not run, so there is no division by zero.
    notifyObservers(resultListener -> resultListener.onProgressPercent((current * 100) / uris.size()));
  }
}
