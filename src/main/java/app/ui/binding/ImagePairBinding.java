/*
 * Abstract data binding base for an image shown with a video icon. It keeps both
 * AppCompatImageViews as final fields and the current SliderItem in mItem, which subclasses assign
 * through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.media.intent.SliderItem;

public abstract class ImagePairBinding extends ViewDataBinding {
  public SliderItem mItem;
  @NonNull
  public final AppCompatImageView imageView;
  @NonNull
  public final AppCompatImageView videoIcon;

  public ImagePairBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, AppCompatImageView imageView, AppCompatImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.videoIcon = videoIcon;
  }

  /**
   * In MediaTypeImageBinding this stores the item, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setItem(@Nullable SliderItem Item);

}
