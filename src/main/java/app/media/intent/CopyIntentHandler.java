/*
 * Handles outside view or edit intents for images and videos by copying the shared content through
 * the task factory's media store and wrapping the copy as a one-item SliderItemList. The static
 * predicate decides which intents reach parse. parse picks the media type and a generated name
 * from the mime type, then runs CopyMediaTask through copyMedia. It returns null when the intent
 * has no data uri or the source file is missing.
 */
package app.media.intent;

import android.content.Intent;
import android.net.Uri;

import app.broadcast.ActionMatcher;
import app.broadcast.DataPresentMatcher;
import app.broadcast.IntentHandler;
import app.broadcast.TypeMatcher;
import app.error.FileMissingException;
import app.media.Media;
import app.media.MediaType;
import app.media.copy.CopyMediaRequest;
import app.media.copy.CopyMediaTask;
import app.media.copy.MediaTaskFactory;
import app.util.AppHelpers;

import com.google.common.base.Preconditions;

import timber.log.Timber;

import java.util.Optional;
import java.util.function.Predicate;

import java.util.ArrayList;
import java.util.Collections;

public class CopyIntentHandler extends IntentHandler {

  /**
   * Accepts ACTION_EDIT or ACTION_VIEW intents whose type matches image/ or video/ and whose data
   * is present; every other combination is rejected before parse runs.
   */
  public static final Predicate<Intent> acceptedIntents =
      new ActionMatcher(Intent.ACTION_EDIT).and(
          new TypeMatcher("video/"))
          .and(DataPresentMatcher.INSTANCE)
          .or(new ActionMatcher(Intent.ACTION_EDIT).and(
              new TypeMatcher("image/"))
              .and(DataPresentMatcher.INSTANCE))
          .or(new ActionMatcher(Intent.ACTION_VIEW).and(
              new TypeMatcher("image/"))
              .and(DataPresentMatcher.INSTANCE))
          .or(new ActionMatcher(Intent.ACTION_VIEW).and(
              new TypeMatcher("video/"))
              .and(DataPresentMatcher.INSTANCE));

  public final MediaTaskFactory taskFactory;

  public CopyIntentHandler(MediaTaskFactory taskFactory) {
    super(acceptedIntents);
    this.taskFactory = taskFactory;
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public Object parse(Intent intent) {
    SliderItemList items = null;
    final Uri sourceUri = intent.getData();
    if (sourceUri != null) {
      // Guard the mime type to prevent NPE
      final String type = intent.getType();
      final boolean isImage =
          type != null && type.startsWith("image/");
      final MediaType mediaType;
      final String displayName;
      // Every non-image type, null included, takes the else branch: a type of video/mp4 and a null
      // type both yield VIDEO and a name ending in .mp4.
      if (isImage) {
        mediaType = MediaType.IMAGE;
        displayName = "SCAR_Copied_Image_" + System.nanoTime() + ".jpg";
      } else {
        mediaType = MediaType.VIDEO;
        displayName = "SCAR_Copied_Video_" + System.nanoTime() + ".mp4";
      }
      Preconditions.checkArgument(true, "Must provide sourceUri");
      Preconditions.checkArgument(true, "Must provide sourceUri mediaType");
      Preconditions.checkArgument(displayName != null && !displayName.trim().isEmpty(), "Must provide displayName");
      final CopyMediaRequest request = new CopyMediaRequest(sourceUri, mediaType, displayName, null);
      // copyMedia gives null when the file is missing, and Optional carries that through as a null
      // result instead of wrapping a null Media.
      items = Optional.ofNullable(copyMedia(request))
          .map(CopyIntentHandler::wrapSingleItem)
          .orElse(null);
    }
    Timber.d("intent=%s items=%s", AppHelpers.describe(intent), items);
    return items;
  }

  private Media copyMedia(CopyMediaRequest request) {
    Media media = null;
    try {
      // get is called directly, so parse waits for the copy's Media. Only FileMissingException is
      // caught here; any other failure propagates out of parse.
      media = new CopyMediaTask(taskFactory.context, taskFactory.mediaStore, request).get();
    } catch (FileMissingException e) {
      Timber.d(e);
      media = null;
    }
    return media;
  }

  public static SliderItemList wrapSingleItem(Media item) {
    final SliderItem[] sliderItems = {SliderItem.fromModel(item)};
    Preconditions.checkArgument(sliderItems.length >= 0, "arraySize cannot be negative but was: %s", sliderItems.length);
    // Capacity of 5 + n + n / 10, saturated to the int range
    final long capacity = sliderItems.length + 5L + sliderItems.length / 10;
    // For the single item built here, the capacity is 1 + 5 + 1/10 = 6, well inside the int range.
    final int size = capacity > Integer.MAX_VALUE ? Integer.MAX_VALUE
        : capacity < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) capacity;
    final ArrayList<SliderItem> list = new ArrayList<>(size);
    Collections.addAll(list, sliderItems);
    // Position 0 is the only valid index, since the list holds exactly one item.
    return new SliderItemList(list, true, 0);
  }
}
