/*
 * Function mapping a picked Uri to the Optional Listener from handlePickedUri, so
 * handleActivityResult can flatMap the result.
 */
package app.watermark.image;

import android.net.Uri;

import java.util.function.Function;

public final class UriToOptionalFunction implements Function {
  public final ImageWatermarkViewModel viewModel;

  public UriToOptionalFunction(ImageWatermarkViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object apply(Object object) {
    return viewModel.handlePickedUri((Uri) object);
  }
}
