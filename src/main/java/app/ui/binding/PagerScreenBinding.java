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
  public final AppCompatImageView fabCamera;

  @NonNull
  public final AppCompatImageView fabGallery;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final AppCompatImageView menuOption;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout topLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * fabCamera, fabGallery and menuOption are all AppCompatImageViews, so only the argument order
   * tells them apart. A swap compiles without error.
   */
  public PagerScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull AppCompatImageView fabCamera,
      @NonNull AppCompatImageView fabGallery, @NonNull ProgressBar loadingProgressbar,
      @NonNull AppCompatImageView menuOption, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout topLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.fabCamera = fabCamera;
    this.fabGallery = fabGallery;
    this.loadingProgressbar = loadingProgressbar;
    this.menuOption = menuOption;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.viewPager = viewPager;
  }
}
