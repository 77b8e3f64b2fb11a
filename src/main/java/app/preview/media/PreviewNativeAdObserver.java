/*
 * A live data observer that casts each emitted value to a Billable and gives it to the native ad
 * presenter's onBillingResponse.
 */
package app.preview.media;

import app.billing.model.Billable;

import androidx.lifecycle.Observer;

import com.tools.screenshot.media.preview.PreviewNativeAdPresenter;

public final class PreviewNativeAdObserver implements Observer {
  public final PreviewNativeAdPresenter presenter;

  public PreviewNativeAdObserver(PreviewNativeAdPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onChanged(Object object) {
    presenter.onBillingResponse((Billable) object);
  }
}
