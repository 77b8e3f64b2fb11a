package app.preview.media;

import com.tools.screenshot.advertisements.Ad;
import com.tools.screenshot.media.preview.PreviewNativeAdPresenter;

/**
 * Forwards each observed value, cast to Ad, to the presenter for rendering.
 */
public final class PreviewNativeAdLoadedObserver implements b.q.p {
  public final PreviewNativeAdPresenter presenter;

  public PreviewNativeAdLoadedObserver(PreviewNativeAdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void a(Object object) {
    presenter.renderAd((Ad) object);
  }
}
