package app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b.t.e_2;
import l.a.a_2;

/**
 * Forwards c, e, f and h to navController and turns selected navigation exceptions into no-ops;
 * other NavController methods run on this instance's own state.
 */
public class SafeNavController extends NavController {

    public static SafeNavController fromFragment(Fragment fragment) {
        return new SafeNavController(fragment.E0(), NavHostFragment.S0(fragment));
    }

    public final NavController navController;

    public SafeNavController(Context context, NavController navController) {
        super(context);
        this.navController = navController;
    }

    /**
     * Any RuntimeException yields null, so callers must handle a null destination.
     */
    @Override
    public e_2 c(int resId) {
        e_2 destination = null;
        try {
            destination = navController.c(resId);
        } catch (RuntimeException e) {
            a_2.d.e(e);
        }
        return destination;
    }

    /**
     * Only IllegalArgumentException is caught; other exceptions still propagate.
     */
    @Override
    public void e(int resId) {
        try {
            navController.e(resId);
        } catch (IllegalArgumentException e) {
            a_2.d.e(e);
        }
    }

    @Override
    public void f(int resId, Bundle args) {
        try {
            navController.f(resId, args);
        } catch (IllegalArgumentException e) {
            a_2.d.e(e);
        }
    }

    /**
     * Not guarded: exceptions from navController.h() reach the caller.
     */
    @Override
    public boolean h() {
        return navController.h();
    }
}
