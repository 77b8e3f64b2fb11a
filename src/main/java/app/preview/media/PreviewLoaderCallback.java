package app.preview.media;

import c.d_2;
import c.h_2;

/**
 * Passes the finished task and its original request to handleLoadResult.
 */
public final class PreviewLoaderCallback implements d_2 {
  public final PreviewMediaLoader presenter;

  public final PreviewRequest request;

  public PreviewLoaderCallback(PreviewMediaLoader presenter, PreviewRequest request) {
    this.presenter = presenter;
    this.request = request;
  }

  @Override
  public final Object a(h_2 task) {
    return presenter.handleLoadResult(request, task);
  }
}
