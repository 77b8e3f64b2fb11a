/*
 * Shared stateless consumer that puts the default watermark icon into each ImageView it receives
 * through loadPlaceholder.
 */
package app.watermark.image;

import android.widget.ImageView;

import androidx.core.util.Consumer;

public final class PlaceholderImageAction implements Consumer {
  public static final PlaceholderImageAction INSTANCE = new PlaceholderImageAction();

  private PlaceholderImageAction() {
  }

  @Override
  public final void accept(Object object) {
    ImageWatermarkViewModel.loadPlaceholder((ImageView) object);
  }
}
