/*
 * Sends each click, with its view, to onDetailsClick on the preview activity held since
 * construction.
 */
package app.preview.media;

import android.view.View;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

public final class PreviewInfoClickListener implements View.OnClickListener {
  public final PreviewMediaActivity activity;

  public PreviewInfoClickListener(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onDetailsClick(view);
  }
}
