package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Holds the pager screen's ViewPager, toolbar, app bar, bottom app bar, three icons and progress
 * bar.
 */
public final class PagerScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final AppCompatImageView deleteAction;

  @NonNull
  public final AppCompatImageView editAction;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AppCompatImageView shareAction;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout topAppBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * deleteAction, editAction and shareAction are all AppCompatImageViews, so only the argument
   * order tells them apart. A swap compiles without error.
   */
  public PagerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull AppCompatImageView deleteAction,
      @NonNull AppCompatImageView editAction, @NonNull ProgressBar progressCircular,
      @NonNull AppCompatImageView shareAction, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout topAppBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.deleteAction = deleteAction;
    this.editAction = editAction;
    this.progressCircular = progressCircular;
    this.shareAction = shareAction;
    this.toolbar = toolbar;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }
}
