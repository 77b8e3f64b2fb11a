/*
 * Builds a media store query once at construction and runs it on demand: the constructor turns the
 * given Selection and the image and video types into a MediaSource, and compute hands that source
 * to the MediaStoreGateway on every call and returns whatever the gateway yields.
 */
package app.media2;

import android.content.Context;
import android.net.Uri;

import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.query.CollectionMediaSource;
import app.media.query.MediaSource;
import app.media.query.Selection;
import app.media.query.UriMediaSource;
import app.result.ResultNotifier;

import com.google.common.base.Strings;

import java.util.Optional;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public class MediaQuery extends ResultNotifier {

  public static final List<MediaType> DEFAULT_MEDIA_TYPES =
         Arrays.asList(MediaType.IMAGE, MediaType.VIDEO);

  public final MediaStoreGateway mediaStore;
  public final MediaSource mediaSource;

  public MediaQuery(MediaStoreGateway mediaStore, Selection selection) {
    this.mediaStore = mediaStore;
    mediaSource = provideMediaSource(selection, DEFAULT_MEDIA_TYPES);
  }

  private MediaSource provideMediaSource(Selection selection, List<MediaType> mediaTypes) {

    // A null selection is replaced by Selection.EMPTY, so the media source never receives null.
    Selection realSelection = Optional.ofNullable(selection).orElse(Selection.EMPTY);

    // No target Uri is set here, so the media types are used
    Optional<Uri> realUri = Optional.ofNullable(null);
    // A set drops repeated types, so a list such as IMAGE, VIDEO, IMAGE yields two entries.
    Collection<MediaType> realTypes = new HashSet<>();

    realTypes.clear();
    realTypes.addAll(mediaTypes);

    // If we have target Uri, include it when making selections
    if (realUri.isPresent()) {
      Uri uri = realUri.get();
      MediaType type = null;

      if (type == null) {
        throw new IllegalArgumentException(
            Strings.lenientFormat("Must provide mediaType=%s for uri=%s", type, uri)
        );
      }

      return new UriMediaSource(realSelection, realUri.get(), type, false);

    } else {
      // The constructor always passes the two default types, so this branch builds a
      // CollectionMediaSource over IMAGE and VIDEO.
      if (realTypes.isEmpty()) {
        throw new IllegalArgumentException("Must provide either mediaUri or mediaTypes");
      } else {
        return new CollectionMediaSource(realSelection, realTypes);
      }
    }
  }

  @Override
  public Object compute(Context context) {
    return mediaStore.query(mediaSource);
  }

}
