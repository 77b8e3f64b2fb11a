/*
 * A live data observer that casts each value to a ReviewInfo and stores it on the preview activity
 * through setReviewInfo.
 */
package app.preview.media;

import androidx.lifecycle.Observer;

import com.google.android.play.core.review.ReviewInfo;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

public final class ReviewInfoObserver implements Observer {
  public final PreviewMediaActivity activity;

  public ReviewInfoObserver(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object object) {
    activity.setReviewInfo((ReviewInfo) object);
  }
}
