/*
 * Sets an activity's layout and, only when there is no saved state, puts a new NavHostFragment
 * built from the supplied graph id into the nav_host_fragment container.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tools.screenshot.R;

/** Sets the layout and, on first creation, installs the navigation host fragment */
public class NavHostInstaller {

  public void setupNavHost(AppCompatActivity act, NavGraphProvider graph, int layoutResId, Bundle state) {
    act.setContentView(layoutResId);

    // On recreation the fragment manager restores the existing host from saved state, so adding
    // another here would stack a second one.
    if (state == null) {

      final NavHostFragment navHostFragment = NavHostFragment.create(graph.getNavGraphId());

      FragmentManager fragmentManager = act.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.nav_host_fragment, navHostFragment);
      transaction.commit();
    }
  }

}
