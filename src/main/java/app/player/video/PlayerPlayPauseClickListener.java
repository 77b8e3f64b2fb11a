/*
 * Holds one video player fragment and passes every click, with its view, to that fragment's
 * play/pause handler.
 */
package app.player.video;

import android.view.View;

import com.tools.screenshot.media.player.VideoPlayerFragment;

/**
 * Routes view clicks to the fragment's play/pause handler.
 */
public final class PlayerPlayPauseClickListener implements View.OnClickListener {
  /**
   * Final and set in the constructor, so every click reaches this same fragment.
   */
  public final VideoPlayerFragment fragment;

  public PlayerPlayPauseClickListener(VideoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onPlayPauseClick(view);
  }
}
