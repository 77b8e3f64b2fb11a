/*
 * Callable holding one activity result: call passes the saved result code and Intent to the view
 * model's handleActivityResult and returns the Listener it produces.
 */
package app.watermark.image;

import android.content.Intent;

import java.util.concurrent.Callable;

public final class ActivityResultTask implements Callable {
  public final ImageWatermarkViewModel viewModel;
  public final int resultCode;
  public final Intent data;

  public ActivityResultTask(ImageWatermarkViewModel viewModel, int resultCode, Intent data) {
    this.viewModel = viewModel;
    this.resultCode = resultCode;
    this.data = data;
  }

  @Override
  public final Object call() {
    return viewModel.handleActivityResult(resultCode, data);
  }
}
