/*
 * A Bolts continuation that hands the finished load task, together with the original request, to
 * the loader's handleLoadResult and returns what that call returns.
 */
package app.preview.media;

import bolts.Continuation;
import bolts.Task;

public final class PreviewLoaderCallback implements Continuation {
  public final PreviewMediaLoader presenter;

  public final PreviewMediaType request;

  public PreviewLoaderCallback(PreviewMediaLoader presenter, PreviewMediaType request) {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public final Object then(Task task) {
    return presenter.handleLoadResult(request, task);
  }
}
