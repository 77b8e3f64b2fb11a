/*
 * Binds a SliderItem to an image view and a video badge. setItem, or setVariable with id 6, stores
 * the item, sets dirty bit 0x1 and requests a rebind. executeBindings then reads the item's kind,
 * label and source, draws the source through IconUtils.applyImage, shows the video icon only for
 * MediaType.VIDEO and uses the label as the image's content description. The private constructor
 * clears the tags of the three mapped views, registers the binding on the root and starts with bit
 * 0x2 set, so the first pass runs even before any item is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.media.intent.MediaType;
import app.media.intent.SliderItem;
import app.ui.icon.Icon;
import app.ui.icon.IconUtils;

public class MediaTypeImageBinding extends ImagePairBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  public MediaTypeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for three slots, and the private constructor reads them as root layout
    // at 0, image at 1 and video icon at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private MediaTypeImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2]);
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.videoIcon.setTag(null);
    // lets the binding be found again from its root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind and 0x1 a changed item, and either bit passes the 0x3 test in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 6 is handled. Any other id leaves the binding unchanged and returns false, and a
    // non-SliderItem value for id 6 throws ClassCastException.
    if (6 == variableId) {
      setItem((SliderItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable SliderItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when an item
      // arrives before the first pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and reset under the lock, so a setItem during the pass sets 0x1 again
      // and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemLabel = null;
    boolean isVideo = false;
    MediaType itemKind = null;
    Icon itemSource = null;
    boolean itemKindMediaTypeVIDEO = false;
    SliderItem Item = mItem;
    int videoIconVISIBLEVideoIconGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, kind, label and source stay null, so the badge is hidden,
                // applyImage receives null and the content description is set to null.
                if (Item != null) {
                    // read item.kind
                    itemKind = Item.kind;
                    // read item.label
                    itemLabel = Item.label;
                    // read item.source
                    itemSource = Item.source;
                }

        itemKindMediaTypeVIDEO = (itemKind) == (MediaType.VIDEO);

                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemKindMediaTypeVIDEO) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }

                // read itemKind == MediaType.VIDEO
                isVideo = itemKindMediaTypeVIDEO;

            // Example: kind VIDEO gives View.VISIBLE, while any other kind, or a null kind, gives
            // View.GONE.
            videoIconVISIBLEVideoIconGONE = isVideo ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon, badge visibility and description are all written in the same pass from one
            // item snapshot, so they always describe the same item.
            IconUtils.applyImage(this.imageView, itemSource);
            this.videoIcon.setVisibility(videoIconVISIBLEVideoIconGONE);
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(itemLabel);
            }
        }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
