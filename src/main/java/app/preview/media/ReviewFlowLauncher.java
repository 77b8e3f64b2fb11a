/*
 * A Consumer that casts the accepted value to a ReviewInfo and asks the preview activity to launch
 * the review flow with it.
 */
package app.preview.media;

import com.google.android.play.core.review.ReviewInfo;
import com.tools.screenshot.media.preview.PreviewMediaActivity;

import java.util.function.Consumer;

public final class ReviewFlowLauncher implements Consumer {
  public final PreviewMediaActivity activity;

  public ReviewFlowLauncher(PreviewMediaActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void accept(Object object) {
    activity.launchReviewFlow((ReviewInfo) object);
  }
}
