package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tools.screenshot.R;

import app.capture.ui.HeaderMediaItem;

/**
 * Binds a HeaderMediaItem (variable id 4) to the item_header text: the day the group's media was
 * captured.
 */
public class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;
  @Nullable
  public HeaderMediaItem mHeader;

  public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: 0 is the root text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.title = (TextView) bindings[0];
    this.title.setTag(null);
    // lets the binding be found again from its root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  /** Inflates item_header and binds it. */
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemHeaderBinding(null, root);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only variable id 4 is accepted; a value of another type throws ClassCastException.
    if (4 == variableId) {
      this.mHeader = (HeaderMediaItem) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(4);
      super.requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      HeaderMediaItem header = mHeader;
      this.title.setText(header != null ? header.title : null);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
