/*
 * Packs the loader, input and request so that loadMedia can run later as a Callable; call returns
 * the Optional that loadMedia produces, and any exception it throws propagates.
 */
package app.preview.media;

import com.tools.screenshot.media.preview.PreviewMediaInput;

import java.util.concurrent.Callable;

public final class PreviewMediaCallable implements Callable {
  public final PreviewMediaLoader presenter;

  public final PreviewMediaInput input;

  public final PreviewMediaType request;

  public PreviewMediaCallable(PreviewMediaLoader presenter, PreviewMediaInput input, PreviewMediaType request) {
    this.presenter = presenter;
    this.input = input;
    this.request = request;
  }

  @Override
  public final Object call() {
    return presenter.loadMedia(input, request);
  }
}
