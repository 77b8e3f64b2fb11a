package app.watermark.image;

import android.net.Uri;

import java.util.function.Function;

/**
 * Maps a picked Uri to an Optional Listener through handlePickedUri; never empty.
 */
public final class UriToOptionalFunction implements Function {
  public final ImageWatermarkViewModel watermarkImage;

  public UriToOptionalFunction(ImageWatermarkViewModel watermarkImage) {
    this.watermarkImage = watermarkImage;
  }

  @Override
  public final Object apply(Object object) {
    return watermarkImage.handlePickedUri((Uri) object);
  }
}
