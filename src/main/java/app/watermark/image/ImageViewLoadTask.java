/*
 * Callable that sets the tinted default watermark icon on an ImageView; loadPlaceholder runs it on
 * the UI thread executor.
 */
package app.watermark.image;

import android.widget.ImageView;

import java.util.concurrent.Callable;

public final class ImageViewLoadTask implements Callable {
  public final ImageView imageView;

  public ImageViewLoadTask(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override
  public final Object call() {
    return ImageWatermarkViewModel.showDefaultIcon(imageView);
  }
}
