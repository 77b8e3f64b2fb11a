package app.watermark.image;

import android.widget.ImageView;

import androidx.core.util.Consumer;

/**
 * Stateless singleton that puts the placeholder icon into an ImageView.
 */
public final class ImageViewRecycleAction implements Consumer {
  public static final ImageViewRecycleAction INSTANCE = new ImageViewRecycleAction();

  private ImageViewRecycleAction() {
  }

  @Override
  public final void accept(Object object) {
    ImageWatermarkViewModel.loadPlaceholder((ImageView) object);
  }
}
