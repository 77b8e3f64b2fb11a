package app.watermark.image;

import android.widget.ImageView;

/**
 * Stateless singleton that puts the placeholder icon into an ImageView.
 */
public final class ImageViewRecycleAction implements b.i.q.a_2 {
  public static final ImageViewRecycleAction INSTANCE = new ImageViewRecycleAction();

  private ImageViewRecycleAction() {
  }

  @Override
  public final void accept(Object object) {
    ImageWatermarkController.loadPlaceholder((ImageView) object);
  }
}
