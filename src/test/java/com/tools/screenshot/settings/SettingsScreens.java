package com.tools.screenshot.settings;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.screenshot.R;

import d.a.a.a.b.preference.SettingsStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: drives the settings screens through their rows, as a user taps them. */
public final class SettingsScreens {

    private SettingsScreens() {
    }

    /**
     * Run before and after each test, through forgetsOtherTests(). Robolectric gives each test a new application and main
     * looper, but keeps static state: the settings store (a process-wide singleton built from the
     * first caller's context) and AppCompat's active activities, which a night-mode change would
     * recreate on a looper that is gone. Forget both and go back to the start-up night mode.
     */
    public static void forgetOtherTests() {
        SettingsStore.instance = null;
        try {
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** A rule that runs forgetOtherTests before and after each test. */
    public static TestRule forgetsOtherTests() {
        return new ExternalResource() {
            @Override
            protected void before() {
                forgetOtherTests();
            }

            @Override
            protected void after() {
                forgetOtherTests();
            }
        };
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The screen the settings activity's nav host shows. */
    public static PreferenceFragmentCompat current(SettingsActivity activity) {
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (PreferenceFragmentCompat) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The row of the preference with this key, scrolled into view. */
    public static View row(PreferenceFragmentCompat screen, String key) {
        RecyclerView list = screen.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter())
                .getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(PreferenceFragmentCompat screen, String key) {
        row(screen, key).performClick();
        idle();
    }

    /** Taps a list preference's row and picks the entry at index in its dialog. */
    public static void choose(PreferenceFragmentCompat screen, String key, int index) {
        tap(screen, key);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, index, index);
        idle();
    }
}
