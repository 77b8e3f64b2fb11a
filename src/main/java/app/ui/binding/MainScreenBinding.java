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
 * Holds the main screen's views. bannerOverlayPerm is a nested DialogButtonsBinding rather than a
 * plain view, so its widgets are reached through it.
 */
public final class MainScreenBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final DialogButtonsBinding bannerOverlayPerm;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final AppCompatImageView emptyListText;

  @NonNull
  public final LinearLayout emptyListView;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * emptyListView and listContainer are both LinearLayouts, so swapping them compiles without
   * error. Keep the argument order matched to the fields.
   */
  public MainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DialogButtonsBinding bannerOverlayPerm, @NonNull BottomAppBar bottomAppBar,
      @NonNull TextView emptyListMessage, @NonNull AppCompatImageView emptyListText,
      @NonNull LinearLayout emptyListView,
      @NonNull ExtendedFloatingActionButton fab,
      @NonNull LinearLayout listContainer, @NonNull RecyclerView mediaList,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.bannerOverlayPerm = bannerOverlayPerm;
    this.bottomAppBar = bottomAppBar;
    this.emptyListMessage = emptyListMessage;
    this.emptyListText = emptyListText;
    this.emptyListView = emptyListView;
    this.fab = fab;
    this.listContainer = listContainer;
    this.mediaList = mediaList;
    this.swipeRefresh = swipeRefresh;
  }
}
