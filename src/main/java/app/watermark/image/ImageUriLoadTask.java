/*
 * Callable that loads the stored Uri into the stored ImageView through the view model's
 * Glide-based loadImage; loadImageUri runs it on the UI thread executor.
 */
package app.watermark.image;

import android.net.Uri;
import android.widget.ImageView;

import java.util.concurrent.Callable;

public final class ImageUriLoadTask implements Callable {
  public final ImageView imageView;
  public final Uri uri;

  public ImageUriLoadTask(ImageView imageView, Uri uri) {
    this.imageView = imageView;
    this.uri = uri;
  }

  @Override
  public final Object call() {
    return ImageWatermarkViewModel.loadImage(imageView, uri);
  }
}
