/*
 * Relays each system UI visibility change, as its raw flag bits, to the FullscreenActivity given
 * at construction by calling its dispatchUiVisibility; the listener keeps no state of its own.
 */
package app.fullscreen;

import android.view.View;

import com.tools.screenshot.common.fullscreen.FullscreenActivity;

/**
 * Forwards system UI visibility changes to {@link FullscreenActivity}
 */
public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

  public final FullscreenActivity activity;

  public FullscreenVisibilityListener(FullscreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSystemUiVisibilityChange(int visibility) {
    activity.dispatchUiVisibility(visibility);
  }

}
