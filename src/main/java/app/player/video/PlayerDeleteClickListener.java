package app.player.video;

import android.view.View;

import com.tools.screenshot.media.player.VideoPlayerFragment;

/**
 * Routes view clicks to the fragment's play/pause handler, not to a delete action.
 */
public final class PlayerDeleteClickListener implements View.OnClickListener {
  public final VideoPlayerFragment fragment;

  public PlayerDeleteClickListener(VideoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onPlayPauseClick(view);
  }
}
