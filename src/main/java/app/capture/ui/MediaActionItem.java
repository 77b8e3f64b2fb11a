/*
 * Shared behaviour for grid entries that stand for a media file, with subclasses supplying the
 * type name used in analytics. bind logs "edit_" plus that name as a context_menu_item event. open
 * points the fragment's media slider at uri(), starts it for result with request code 303, then
 * logs a "captured" event.
 */
package app.capture.ui;

import android.content.Context;

import app.events.item.ContentItem;
import app.media.intent.MediaSliderContract;
import app.viewmodel.LaunchHost;

import com.tools.screenshot.media.grid.CapturedMediaFragment;

import app.util.AppHelpers;

public abstract class MediaActionItem extends MediaItem {

  public abstract String typeName();

  @Override public void bind(LaunchHost launcher) {
    final Context context = launcher.getContext();

    final ContentItem event = new ContentItem();
    event.itemId = "edit_" + typeName();
    event.itemType = "context_menu_item";
    AppHelpers.logEvent(context, event);
  }

  @Override public void open(CapturedMediaFragment fragment) {
    MediaSliderContract mediaSliderLauncher = fragment.mediaSliderLauncher;
    mediaSliderLauncher.mediaUri = uri();
    mediaSliderLauncher.startFromFragmentForResult(fragment, 303);

    final Context context = fragment.requireContext();

    final ContentItem event = new ContentItem();
    event.itemId = "captured";
    event.itemType = typeName();
    AppHelpers.logEvent(context, event);
  }
}
