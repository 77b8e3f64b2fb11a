package com.tools.screenshot.media.grid;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.tools.screenshot.R;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Test helper: the main screen, and its bottom drawer opened from the bottom bar's navigation icon. */
public final class BottomNavigationDrawerScreen {

    public final MainActivity main;
    public final Fragment navHost;

    public BottomNavigationDrawerScreen() {
        StartApp.startPlatform();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        navHost = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Taps the navigation icon and runs the main looper one task at a time until the drawer has its
     * view and has added its billing to its lifecycle; the billing's first state is not delivered yet.
     */
    public BottomNavigationDrawerFragment tapNavigationIcon() {
        CapturedMediaFragment grid =
                (CapturedMediaFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        Toolbar bar = grid.getBinding().bottomAppBar;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        for (int i = 0; i < 100; i++) {
            for (Fragment fragment : navHost.getChildFragmentManager().getFragments()) {
                if (fragment instanceof BottomNavigationDrawerFragment
                        && ((BottomNavigationDrawerFragment) fragment).binding != null
                        && ((BottomNavigationDrawerFragment) fragment).headerPresenter.fragment != null) {
                    return (BottomNavigationDrawerFragment) fragment;
                }
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        throw new AssertionError("the drawer did not open");
    }

    /** The device's part: an installed app (e-mail, browser) with an activity for the given filter. */
    public static void installAppFor(IntentFilter filter, String packageName) throws Exception {
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(component);
        packages.addIntentFilterForActivity(component, filter);
    }

    /** The drawer's header, or null when the drawer removed it. */
    public static View header(BottomNavigationDrawerFragment drawer) {
        return drawer.binding.navigationView.getHeaderView(0);
    }

    public static String headerTitle(BottomNavigationDrawerFragment drawer) {
        View header = header(drawer);
        return header == null ? null : ((TextView) header.findViewById(R.id.header_title)).getText().toString();
    }
}
