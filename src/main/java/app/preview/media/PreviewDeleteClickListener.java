/*
 * Holds the preview activity given at construction and, on each click, calls its onDeleteClick
 * with the clicked view; it keeps no other state.
 */
package app.preview.media;

import android.view.View;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

/**
 * Routes view clicks to the activity's delete handler.
 */
public final class PreviewDeleteClickListener implements View.OnClickListener {
  public final PreviewMediaActivity activity;

  public PreviewDeleteClickListener(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onDeleteClick(view);
  }
}
