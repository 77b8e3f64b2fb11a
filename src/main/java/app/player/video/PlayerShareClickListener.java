package app.player.video;

import android.view.View;

import com.tools.screenshot.media.player.VideoPlayerFragment;

/**
 * Routes view clicks to the fragment's fullscreen toggle, not to a share action.
 */
public final class PlayerShareClickListener implements View.OnClickListener {
  public final VideoPlayerFragment fragment;

  public PlayerShareClickListener(VideoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onToggleFullscreen(view);
  }
}
