/*
 * Carries a loaded media item and its title to the preview activity: on a result it writes the
 * item's name and the title into the media card's two text views.
 */
package app.preview.media;

import app.media.Media;
import app.viewmodel.ResultListener;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

public class PreviewMediaBinder implements ResultListener {
  public final Media mediaItem;
  public final String title;

  public PreviewMediaBinder(Media mediaItem, String title) {
    this.mediaItem = mediaItem;
    this.title = title;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onResult(Object result) {
    PreviewMediaActivity activity = (PreviewMediaActivity) result;
    activity.binding.mediaCard.mediaName.setText(mediaItem.name);
    activity.binding.mediaCard.mediaDetails.setText(title);
  }
}
