package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Holds the main screen's views. bottomView is a nested DialogButtonsBinding rather than a plain
 * view, so its widgets are reached through it.
 */
public final class MainScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final DialogButtonsBinding bottomView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final AppCompatImageView icNoMedia;

  @NonNull
  public final LinearLayout noMediaLayout;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout pickupLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * noMediaLayout and pickupLayout are both LinearLayouts, so swapping them compiles without
   * error. Keep the argument order matched to the fields.
   */
  public MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DialogButtonsBinding bottomView, @NonNull BottomAppBar bottomAppBar,
      @NonNull TextView counterTextView, @NonNull AppCompatImageView icNoMedia,
      @NonNull LinearLayout noMediaLayout,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull LinearLayout pickupLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomAppBar = bottomAppBar;
    this.counterTextView = counterTextView;
    this.icNoMedia = icNoMedia;
    this.noMediaLayout = noMediaLayout;
    this.fab = fab;
    this.pickupLayout = pickupLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
