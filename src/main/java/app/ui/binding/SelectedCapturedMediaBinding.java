/*
 * Binds an ImageMediaItem to an image card that contains an included preview layout. The public
 * constructor maps three slots, with sIncludes placing the include's binding at index 2, and
 * bindInclude fills that slot with a FrameBinding if mapping left it empty. The private
 * constructor keeps the card and image, registers the preview as a contained binding and marks
 * everything dirty. Setting variable 5 stores the item and requests a rebind. executeBindings then
 * draws the item's icon, shows the preview only when the item is selected, sets an "image"
 * description and finally flushes the preview's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.tools.screenshot.R;

import app.capture.ui.ImageMediaItem;
import app.ui.icon.Icon;
import app.ui.icon.IconUtils;

public class SelectedCapturedMediaBinding extends MediaBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // The arrays are sized to the three binding slots. Only entry 0, the card, lists an include:
    // one selected_captured_media layout whose binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.layouts[0] = new String[] {"selected_captured_media"};
    sIncludes.indexes[0] = new int[] {2};
    sIncludes.layoutIds[0] = new int[] {R.layout.selected_captured_media};
    sViewsWithIds = null;
  }
  @NonNull
  public final MaterialCardView card;
  @NonNull
  public final EmptyBaseBinding selectedPreview;

  public SelectedCapturedMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // If mapBindings left slot 2 empty, bindInclude wraps the view with id selected_preview in a
    // FrameBinding, so the cast to EmptyBaseBinding in the private constructor has a binding to
    // read.
    this(bindingComponent, root, FrameBinding.bindInclude(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds), 2, R.id.selected_preview));
  }

  /** Inflates item_image and binds it. */
  public static SelectedCapturedMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards only on request, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelectedCapturedMediaBinding(null, root);
  }

  private SelectedCapturedMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
    this.imageView.setTag(null);
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
    // Slot 2 holds the included binding, and setContainedBinding links it to this binding as its
    // container.
    this.selectedPreview = (EmptyBaseBinding) bindings[2];
    setContainedBinding(this.selectedPreview);
    // lets the binding be found again from its root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the preview as well means a full rebind also refreshes the included layout.
    selectedPreview.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the preview counts as pending here, so checking only the outer binding still
    // reports it.
    if (selectedPreview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 5 carries an ImageMediaItem, so a value of another type throws ClassCastException at the
    // cast. Any other id changes nothing and returns false.
    if (5 == variableId) {
      this.mItem = (ImageMediaItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The rest of the pass works on this snapshot, and a setVariable that arrives meanwhile sets
      // 0x1 again for a later pass.
      mDirtyFlags = 0;
    }
    String contentDescription = null;
    Icon itemSource = null;
    ImageMediaItem Item = mItem;
    boolean itemSelected = false;
    int previewVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, selected stays false and both the icon and the description
                // stay null, so the preview is hidden and the image's description is set to null.
                if (Item != null) {
                    // read item.selected
                    itemSelected = Item.selected;
                    // read item.icon
                    itemSource = Item.icon;
                    contentDescription = "image";
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: selected true gives View.VISIBLE for the preview root, and false gives
                // View.GONE.
                previewVisibility = itemSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            IconUtils.applyImage(this.imageView, itemSource);
            // Visibility goes on the included layout's root view, reached through the contained
            // binding.
            this.selectedPreview.getRoot().setVisibility(previewVisibility);
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(contentDescription);
            }
        }
        // This call sits outside the dirty check, so the preview's pending bindings are flushed on
        // every pass, even when this binding had nothing to update.
        selectedPreview.executePendingBindings();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
