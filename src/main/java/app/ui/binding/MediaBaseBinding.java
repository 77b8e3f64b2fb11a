package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.capture.ui.ImageMediaItem;

/**
 * Base class for bindings that show an ImageMediaItem in one image view. There is no setter
 * here, so subclasses write mItem directly.
 */
public abstract class MediaBaseBinding extends ViewDataBinding {
  public ImageMediaItem mItem;
  @NonNull
  public final AppCompatImageView imageView;

  public MediaBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

}
