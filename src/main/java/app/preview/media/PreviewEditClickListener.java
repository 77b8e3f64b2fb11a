/*
 * Holds one preview activity and passes every click, with its view, to that activity's edit
 * handler.
 */
package app.preview.media;

import android.view.View;

import com.tools.screenshot.media.preview.PreviewMediaActivity;

/**
 * Routes view clicks to the activity's edit handler.
 */
public final class PreviewEditClickListener implements View.OnClickListener {
  /**
   * Final and set in the constructor, so every click reaches this same activity.
   */
  public final PreviewMediaActivity activity;

  public PreviewEditClickListener(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.onEditClick(view);
  }
}
