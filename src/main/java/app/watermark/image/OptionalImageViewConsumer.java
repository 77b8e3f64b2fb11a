/*
 * Consumer that loads its stored Uri into each ImageView it receives via loadImageUri; the
 * Optional must be present.
 */
package app.watermark.image;

import android.widget.ImageView;

import androidx.core.util.Consumer;

import java.util.Optional;

public final class OptionalImageViewConsumer implements Consumer {
  public final Optional uri;

  public OptionalImageViewConsumer(Optional uri) {
    this.uri = uri;
  }

  @Override
  public final void accept(Object object) {
    ImageWatermarkViewModel.loadImageUri(uri, (ImageView) object);
  }
}
