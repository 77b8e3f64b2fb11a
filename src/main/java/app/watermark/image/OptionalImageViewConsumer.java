package app.watermark.image;

import android.widget.ImageView;

import j$.util.Optional;

/**
 * The Optional must hold a Uri; an empty one throws when accepted.
 */
public final class OptionalImageViewConsumer implements b.i.q.a_2 {
  public final Optional uri;

  public OptionalImageViewConsumer(Optional uri) {
    this.uri = uri;
  }

  @Override
  public final void accept(Object object) {
    ImageWatermarkController.loadImageUri(uri, (ImageView) object);
  }
}
