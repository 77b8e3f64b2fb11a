/*
 * A live data observer that casts each emitted value to an Ad and passes it to the native ad
 * presenter's renderAd.
 */
package app.preview.media;

import androidx.lifecycle.Observer;

import com.tools.screenshot.advertisements.Ad;

import com.tools.screenshot.media.preview.PreviewNativeAdPresenter;

public final class PreviewNativeAdLoadedObserver implements Observer {
  public final PreviewNativeAdPresenter presenter;

  public PreviewNativeAdLoadedObserver(PreviewNativeAdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onChanged(Object object) {
    presenter.renderAd((Ad) object);
  }
}
