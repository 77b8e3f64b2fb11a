/*
 * The loader posts this when no media is found; given the preview activity as payload, it shows
 * the loading-failed toast and then finishes that activity.
 */
package app.preview.media;

import android.app.Activity;

import app.util.AppHelpers;
import app.viewmodel.Listener;

import com.tools.screenshot.R;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

public class PreviewLoadFailedCallback implements Listener {

  @SuppressWarnings("unchecked")
  @Override
  public void onEvent(Object result) {
    Activity activity = (PreviewMediaActivity) result;
    AppHelpers.showToast(activity, R.string.loading_media_failed_message);
    activity.finish();
  }
}
