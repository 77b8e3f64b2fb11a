/*
 * Holds one video player fragment and passes every click, with its view, to that fragment's
 * fullscreen handler.
 */
package app.player.video;

import android.view.View;

import com.tools.screenshot.media.player.VideoPlayerFragment;

/**
 * Routes view clicks to the fragment's fullscreen toggle.
 */
public final class PlayerFullscreenClickListener implements View.OnClickListener {
  /**
   * Final and set in the constructor, so every click reaches this same fragment.
   */
  public final VideoPlayerFragment fragment;

  public PlayerFullscreenClickListener(VideoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onToggleFullscreen(view);
  }
}
