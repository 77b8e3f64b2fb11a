package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds a NavigationView and its ConstraintLayout root, both fixed once the constructor runs.
 */
public final class NavigationDrawerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NavigationView navigationView;

  public NavigationDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }
}
