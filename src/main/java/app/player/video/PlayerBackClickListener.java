/*
 * Forwards each click on a view to the held video player fragment's back handler, passing the
 * clicked view through unchanged.
 */
package app.player.video;

import android.view.View;

import com.tools.screenshot.media.player.VideoPlayerFragment;

public final class PlayerBackClickListener implements View.OnClickListener {
  public final VideoPlayerFragment fragment;

  public PlayerBackClickListener(VideoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    fragment.onBackClick(view);
  }
}
