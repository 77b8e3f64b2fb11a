/*
 * Turns a flat list of Media into grid rows grouped by relative day. Each item is labelled with a
 * relative time span string, and items with the same label share a group. The output lists each
 * group's header followed by its items.
 */
package app.capture.ui;

import android.net.Uri;
import android.text.format.DateUtils;

import app.media.Media;
import app.ui.icon.UriIcon;

import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import timber.log.Timber;

public class MediaItemGrouper {

  public List<MediaItem> groupItems(List<Media> mediaItems) {
    final List<MediaItem> groupedItems = new ArrayList<>();
    // LinkedHashMap keeps groups in the order their labels first appear, so input sorted newest
    // first gives groups newest first.
    final Map<String, List<MediaItem>> headerMap = new LinkedHashMap<>();
    for (final Media media : mediaItems) {
      // now is read again for each item, so every label is worked out against the clock at that
      // moment.
      final long now = System.currentTimeMillis();
      final CharSequence timeSpan =
          DateUtils.getRelativeTimeSpanString(media.createDate, now, DateUtils.DAY_IN_MILLIS);
      Timber.d("now=%d time=%d timeSpan=%s", now, media.createDate, timeSpan);

      final String groupTitle = timeSpan.toString();
      // A missing group yields a new empty list. Lists already in the map always hold at least one
      // item, so the empty check matches only new groups and stores them.
      final List<MediaItem> mediaRange = Optional.fromNullable(headerMap.get(groupTitle))
          .or(new ArrayList<MediaItem>());
      if (mediaRange.isEmpty()) {
        headerMap.put(groupTitle, mediaRange);
      }

      final MediaItem mediaItem;
      final Uri uri = media.uri;
      // Ordinal of the media type: 0 for images, 1 for videos
      switch (media.mediaType.ordinal()) {
        case 0:
          mediaItem = new ImageMediaItem(uri, new UriIcon(uri));
          break;
        case 1:
          mediaItem = new EditVideoNavItem(uri, new UriIcon(uri));
          break;
        default:
          throw new IllegalArgumentException("Invalid media=" + media);
      }

      mediaRange.add(mediaItem);
    }

    // Two items from the same day give one header followed by both items, in input order.
    for (Map.Entry<String, List<MediaItem>> range : headerMap.entrySet()) {
      groupedItems.add(new HeaderMediaItem(range.getKey()));
      groupedItems.addAll(range.getValue());
    }
    return groupedItems;
  }
}
