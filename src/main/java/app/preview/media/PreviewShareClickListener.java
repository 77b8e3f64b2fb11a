/*
 * Keeps only the preview activity passed in and calls its onShareClick with each clicked view; the
 * view is not inspected here.
 */
package app.preview.media;

import android.view.View;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

/**
 * Routes view clicks to the activity's share handler.
 */
public final class PreviewShareClickListener implements View.OnClickListener {
  public final PreviewMediaActivity activity;

  public PreviewShareClickListener(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onShareClick(view);
  }
}
