/*
 * Bundles the views of one media card so they can be reached without lookups: a thumbnail with a
 * play icon, name and details texts, a divider, and delete, edit and share actions. The
 * constructor assigns each of its nine arguments to the matching final field and does nothing
 * else.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds one media card's views under a MaterialCardView root. mediaDetails and mediaName are text
 * views, while editPreviewMedia and sharePreviewMedia are MaterialButtons.
 */
public final class ItemCardBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final View actionDivider;

  @NonNull
  public final AppCompatImageView deletePreviewMedia;

  @NonNull
  public final MaterialButton editPreviewMedia;

  @NonNull
  public final MaterialTextView mediaDetails;

  @NonNull
  public final MaterialTextView mediaName;

  @NonNull
  public final AppCompatImageView mediaThumbnail;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final MaterialButton sharePreviewMedia;

  /**
   * Argument types repeat. mediaDetails and mediaName are both MaterialTextViews, editPreviewMedia
   * and sharePreviewMedia are both MaterialButtons, and deletePreviewMedia, mediaThumbnail and
   * playIcon are all AppCompatImageViews, so a swap within any of these groups compiles without
   * error.
   */
  public ItemCardBinding(@NonNull MaterialCardView rootView, @NonNull View actionDivider,
      @NonNull AppCompatImageView deletePreviewMedia, @NonNull MaterialButton editPreviewMedia,
      @NonNull MaterialTextView mediaDetails, @NonNull MaterialTextView mediaName,
      @NonNull AppCompatImageView mediaThumbnail, @NonNull AppCompatImageView playIcon,
      @NonNull MaterialButton sharePreviewMedia) {
    this.rootView = rootView;
    this.actionDivider = actionDivider;
    this.deletePreviewMedia = deletePreviewMedia;
    this.editPreviewMedia = editPreviewMedia;
    this.mediaDetails = mediaDetails;
    this.mediaName = mediaName;
    this.mediaThumbnail = mediaThumbnail;
    this.playIcon = playIcon;
    this.sharePreviewMedia = sharePreviewMedia;
  }
}
