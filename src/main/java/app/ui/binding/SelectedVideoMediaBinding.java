/*
 * Binds an EditVideoNavItem to a video card whose layout includes a selected_captured_media
 * preview. Construction maps three slots, lets bindInclude put a FrameBinding in slot 2 if mapping
 * left it empty, links that preview as a contained binding and starts dirty. Setting variable 7
 * stores the item and schedules a rebind. executeBindings draws the item's icon, shows the preview
 * root only while the item is selected, sets a "video" description and then runs the preview's
 * pending bindings.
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

import app.capture.ui.EditVideoNavItem;
import app.ui.icon.Icon;
import app.ui.icon.IconUtils;

public class SelectedVideoMediaBinding extends SingleImageBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Entry 0 describes includes inside the card view: a single selected_captured_media layout
    // whose binding lands in slot 2 of the mapped array.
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

  public SelectedVideoMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The included view is found by R.id.selected_preview under root, and bindInclude wraps it
    // only when slot 2 is still null after mapping.
    this(bindingComponent, root, FrameBinding.bindInclude(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds), 2, R.id.selected_preview));
  }

  /** Inflates item_video and binds it. */
  public static SelectedVideoMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards means a null parent fails
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new SelectedVideoMediaBinding(null, root);
  }

  private SelectedVideoMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]);
    this.imageView.setTag(null);
    this.card = (MaterialCardView) bindings[0];
    this.card.setTag(null);
    // The preview is typed as EmptyBaseBinding, which the FrameBinding from bindInclude satisfies.
    // setContainedBinding makes this binding its container.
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
    // Resetting the preview here ensures that a full rebind of the card also rebinds the included
    // layout.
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
    // The result is true if either this binding or the preview still has work queued.
    if (selectedPreview.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 7 is accepted, and it must hold an EditVideoNavItem or the cast throws
    // ClassCastException. Other ids return false without touching mItem.
    if (7 == variableId) {
      this.mItem = (EditVideoNavItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(7);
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
      // Taking and resetting the flags under the lock lets a concurrent setVariable set 0x1 again
      // instead of being wiped by this pass.
      mDirtyFlags = 0;
    }
    Icon itemSource = null;
    boolean itemSelected = false;
    EditVideoNavItem Item = mItem;
    int previewVisibility = 0;
    String contentDescription = null;

    if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves selected false and icon and description null, which hides the
                // preview, passes null to applyImage and sets the description to null.
                if (Item != null) {
                    // read item.selected
                    itemSelected = Item.selected;
                    // read item.icon
                    itemSource = Item.icon;
                    contentDescription = "video";
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: a selected item gives View.VISIBLE, and an unselected or missing item
                // gives View.GONE.
                previewVisibility = itemSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            IconUtils.applyImage(this.imageView, itemSource);
            // The visibility is applied to the included layout's root view, not to a view field of
            // this class.
            this.selectedPreview.getRoot().setVisibility(previewVisibility);
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(contentDescription);
            }
        }
        // This runs on every pass, outside the 0x3 test, so the preview flushes its own pending
        // bindings even when the card is unchanged.
        selectedPreview.executePendingBindings();
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
