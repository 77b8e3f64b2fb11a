/*
 * Tracks whether the window's decor view has the fullscreen system UI flag set and relays each
 * change to a list of listeners. The activity itself joins that list in onCreate, and attached
 * fragments join and leave it. onCreate also installs a FullscreenVisibilityListener, built with
 * this activity, as the decor view's visibility listener. dispatchUiVisibility calls
 * onEnterFullscreen or onExitFullscreen on every listener. setImmersive and setSystemUiMode write
 * the flags, and systemUiMode adds its part through withFlags.
 */
package com.tools.screenshot.common.fullscreen;

import android.os.Bundle;
import android.view.View;

import app.fullscreen.FullscreenCallbacks;
import app.fullscreen.FullscreenVisibilityListener;
import app.fullscreen.ImmersiveMode;

import com.tools.screenshot.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class FullscreenActivity extends BaseActivity implements FullscreenCallbacks {

    /**
     * An ArrayList allows duplicates, so an object added twice is notified twice, and each remove
     * takes out only one copy.
     */
    public final List<FullscreenCallbacks> fullscreenListeners = new ArrayList<>();
    /**
     * The mode's withFlags output goes into every flag set written by setSystemUiMode and
     * setImmersive.
     */
    public ImmersiveMode systemUiMode = ImmersiveMode.LEAN_BACK;

    public boolean isFullscreen() {
        int flags = getWindow().getDecorView().getSystemUiVisibility();
        // Only SYSTEM_UI_FLAG_FULLSCREEN is tested, so hidden navigation on its own does not count
        // as fullscreen.
        return ((flags & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    public void dispatchUiVisibility(int visibility) {
        // Each listener gets exactly one callback, chosen by isFullscreen at the moment that
        // listener is reached.
        for (FullscreenCallbacks fullscreenListener : fullscreenListeners) {
            if (isFullscreen()) {
                fullscreenListener.onEnterFullscreen();
            } else {
                fullscreenListener.onExitFullscreen();
            }
        }
    }

    public void setSystemUiMode(ImmersiveMode systemUiMode) {
        this.systemUiMode = systemUiMode;
        View decorView = getWindow().getDecorView();
        // withFlags receives the current flags, so the mode works from the flags already set
        // rather than from a fixed set.
        decorView.setSystemUiVisibility(systemUiMode.withFlags(decorView.getSystemUiVisibility()));
    }

    public void setImmersive(boolean immersive) {
        // The three layout flags keep content laid out as if the bars were hidden, so showing or
        // hiding the bars does not resize it.
        int flags = systemUiMode.withFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (immersive) {
            // Only the immersive case hides the bars; with false, the FULLSCREEN bit stays off, so
            // isFullscreen returns false after this write.
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void onEnterFullscreen() {

    }

    @Override
    public void onExitFullscreen() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered as a listener, so its own onEnterFullscreen and
        // onExitFullscreen run along with those of attached fragments.
        fullscreenListeners.add(this);
        getWindow().getDecorView()
                .setOnSystemUiVisibilityChangeListener(new FullscreenVisibilityListener(this));
    }

    @Override
    public void onDestroy() {
        // The activity leaves the list before super.onDestroy, so the list no longer holds the
        // finishing activity.
        fullscreenListeners.remove(this);
        super.onDestroy();
    }
}
