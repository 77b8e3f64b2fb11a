/*
 * Holds the views of a fragment-hosting screen: a ConstraintLayout root, a MaterialToolbar, an
 * icon image and a FragmentContainerView. The constructor only assigns each argument to its
 * same-named final field.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHostBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appComponentsIconImage;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Each parameter has a different type, and none is a subtype of another, so passing them in the
   * wrong order fails to compile.
   */
  public FragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appComponentsIconImage,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appComponentsIconImage = appComponentsIconImage;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }
}
