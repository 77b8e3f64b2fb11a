/*
 * Data binding for a layout whose only bound view is a FrameLayout and which has no variables. The
 * public constructor maps the root into a one-slot array and passes it to the private constructor,
 * which clears the container's tag, registers the binding on the root and marks it dirty.
 * bindInclude lets the selected-media bindings fill their include slot with a FrameBinding.
 * executeBindings only resets the flags, because there is nothing to write to views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FrameBinding extends EmptyBaseBinding {
  @NonNull
  public final FrameLayout container;

  public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  /**
   * Binds the included layout whose root has includeId into bindings[slot]; the data-binding
   * stand-in's mapBindings leaves included layouts unbound.
   */
  static Object[] bindInclude(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings, int slot, int includeId) {
    // The slot is filled only while it is still null, so a binding that mapBindings already placed
    // there is kept rather than replaced.
    if (bindings[slot] == null) {
      bindings[slot] = new FrameBinding(bindingComponent, root.findViewById(includeId));
    }
    return bindings;
  }

  private FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    // Slot 0 of the mapped array is taken as the container, so the cast throws ClassCastException
    // if that view is not a FrameLayout.
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    // lets the binding be found again from its root view
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class sets, and hasPendingBindings stays true until
        // executeBindings resets it.
        mDirtyFlags = 0x1L;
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
    // No variable ids are recognised, and the method returns true for whatever id it is given.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
