/*
 * A single shared listener whose event payload is the preview activity itself; it finishes that
 * activity, and the loader posts it when a delete starts.
 */
package app.preview.media;

import app.viewmodel.Listener;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

public class PreviewFinishCallback implements Listener {
  public static PreviewFinishCallback INSTANCE = new PreviewFinishCallback();

  @SuppressWarnings("unchecked")
  @Override
  public void onEvent(Object result) {
    PreviewMediaActivity activity = (PreviewMediaActivity) result;
    activity.finish();
  }
}
