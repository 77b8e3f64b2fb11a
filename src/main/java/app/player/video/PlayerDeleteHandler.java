/*
 * Receives the start, result and progress of a delete for the video player. When the delete
 * starts, it records an analytics event tagged player_delete_video and then closes the fragment's
 * activity.
 */
package app.player.video;

import android.content.Context;

import app.events.item.ContentItem;
import app.result.ResultListener;
import app.result.ResultNotifications;
import app.util.AppHelpers;

import com.tools.screenshot.media.player.VideoPlayerFragment;

public class PlayerDeleteHandler implements ResultListener {
  public final VideoPlayerFragment fragment;

  public PlayerDeleteHandler(VideoPlayerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    // The event is logged before the activity is finished.
    Context context = fragment.requireContext();
    ContentItem alertItem = ContentItem.alertDialogButton();
    alertItem.itemId = "player_delete_video";
    AppHelpers.logEvent(context, alertItem);
    // Both require calls throw IllegalStateException when the fragment is detached, so onStart
    // must arrive while the fragment is still attached.
    fragment.requireActivity().finish();
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onResult(Object result) {
    ResultNotifications.notifyResult(this, result);
  }

  @Override
  public void onProgressPercent(int percent) {
    ResultNotifications.notifyProgressPercent(this, percent);
  }
}
