package app.preview.media;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

/**
 * Passes each observed value to setReviewInfo; it must be the cast type.
 */
public final class PreviewMediaObserver implements b.q.p {
  public final PreviewMediaActivity activity;

  public PreviewMediaObserver(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Object object) {
    activity.setReviewInfo((d.g.b.d.a.g.a_2) object);
  }
}
