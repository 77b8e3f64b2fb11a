package app.preview.media;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

import j$.util.function.Consumer;

/**
 * Feeds each accepted value into launchReviewFlow; a value of another type fails the cast.
 */
public final class PreviewAcceptConsumer implements Consumer {
  public final PreviewMediaActivity activity;

  public PreviewAcceptConsumer(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object object) {
    activity.launchReviewFlow((d.g.b.d.a.g.a_2) object);
  }
}
