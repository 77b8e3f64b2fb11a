/*
 * Wraps the NavController found from a fragment so that some navigation failures are logged
 * instead of thrown. getBackStackEntry returns null on any RuntimeException, while both navigate
 * overloads catch only IllegalArgumentException.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import timber.log.Timber;

/**
 * Forwards getBackStackEntry, navigate(int), navigate(int, Bundle) and navigateUp to navController and turns selected navigation exceptions into no-ops;
 * other NavController methods run on this instance's own state.
 */
public class SafeNavController extends NavController {

    /**
     * requireContext throws when the fragment is not attached, and findNavController fails when
     * the fragment has no NavHostFragment above it; neither is caught here.
     */
    public static SafeNavController fromFragment(Fragment fragment) {
        return new SafeNavController(fragment.requireContext(), NavHostFragment.findNavController(fragment));
    }

    public final NavController navController;

    public SafeNavController(Context context, NavController navController) {
        super(context);
        this.navController = navController;
    }

    @Override
    public NavBackStackEntry getBackStackEntry(int resId) {
        // Stays null when the lookup throws, so callers must check the result for null.
        NavBackStackEntry destination = null;
        try {
            destination = navController.getBackStackEntry(resId);
        } catch (RuntimeException e) {
            Timber.e(e);
        }
        return destination;
    }

    @Override
    public void navigate(int resId) {
        // Other exception types from navigate still reach the caller.
        try {
            navController.navigate(resId);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    @Override
    public void navigate(int resId, Bundle args) {
        try {
            navController.navigate(resId, args);
        } catch (IllegalArgumentException e) {
            Timber.e(e);
        }
    }

    /**
     * Not guarded: exceptions from navController.navigateUp() reach the caller.
     */
    @Override
    public boolean navigateUp() {
        return navController.navigateUp();
    }
}
