/*
 * Loads one media item for the preview screen and reports back through the inherited live data.
 * loadMedia builds a media source from the input and asks the store for its first match.
 * handleLoadResult then takes that Optional from the finished task and either keeps the item in
 * mediaItem and posts a binder to resultLiveData, or posts a failure listener to listenerLiveData.
 * The delete listener posts a finish request as soon as a delete starts.
 */
package app.preview.media;

import android.net.Uri;

import app.media.Media;
import app.media.MediaStoreGateway;
import app.media.MediaType;
import app.media.query.CollectionMediaSource;
import app.media.query.MediaSource;
import app.media.query.Selection;
import app.media.query.UriMediaSource;
import app.media2.MediaRepository;
import app.result.ResultListener;
import app.result.ResultNotifications;
import app.util.AppHelpers;
import app.viewmodel.ViewModelHolder;

import bolts.Task;

import com.google.common.base.Strings;

import com.tools.screenshot.media.preview.PreviewMediaInput;

import java.util.Optional;

import java.util.Collection;
import java.util.HashSet;

public class PreviewMediaLoader extends ViewModelHolder {
  public final MediaRepository repository;
  public final MediaStoreGateway mediaStore;
  /**
   * Null until handleLoadResult finds a match; after that it holds the item loaded most recently.
   */
  public Media mediaItem;
  /**
   * Progress and result are passed to ResultNotifications, with this anonymous listener as the
   * source.
   */
  public final ResultListener<Boolean> deleteListener = new ResultListener<Boolean>() {

    @Override
    public void onStart() {
      PreviewMediaLoader.this.listenerLiveData.postValue(PreviewFinishCallback.INSTANCE);
    }

    @Override
    public void onResult(Boolean result) {
      ResultNotifications.notifyResult(this, result);
    }

    @Override
    public void onProgressPercent(int percent) {
      ResultNotifications.notifyProgressPercent(this, percent);
    }
  };

  public PreviewMediaLoader(MediaRepository repository, MediaStoreGateway mediaStore) {
    this.repository = repository;
    this.mediaStore = mediaStore;
  }

  public Optional loadMedia(PreviewMediaInput input, PreviewMediaType request) {
    Selection selection = Selection.EMPTY;
    Collection<MediaType> mediaTypes = new HashSet<>();
    Uri uri = input.getUri();
    MediaType mediaType = request.getMediaType();
    Optional<Uri> optionalUri = Optional.ofNullable(uri);
    MediaSource source;
    if (optionalUri.isPresent()) {
      Uri mediaUri = optionalUri.get();
      // A URI needs an explicit media type; a null type fails at once, with both values in the
      // message.
      if (mediaType == null) {
        throw new IllegalArgumentException(
            Strings.lenientFormat("Must provide mediaType=%s for uri=%s", mediaType, mediaUri));
      }
      source = new UriMediaSource(selection, optionalUri.get(), mediaType, true);
    } else {
      // Without a URI, the type collection must have entries, or the call throws.
      if (mediaTypes.isEmpty()) {
        throw new IllegalArgumentException("Must provide either mediaUri or mediaTypes");
      }
      source = new CollectionMediaSource(selection, mediaTypes);
    }
    return mediaStore.queryFirst(source);
  }

  public Object handleLoadResult(PreviewMediaType request, Task task) {
    Optional media = (Optional) AppHelpers.getResultOrDefault(task, Optional.empty());
    if (media.isPresent()) {
      this.mediaItem = (Media) media.get();
      String previewTitle = request.getTitle(mediaItem);
      PreviewMediaBinder binder = new PreviewMediaBinder(mediaItem, previewTitle);
      // postValue accepts calls from any thread, so this works on whichever thread the
      // continuation runs.
      this.resultLiveData.postValue(binder);
    } else {
      PreviewLoadFailedCallback failedCallback = new PreviewLoadFailedCallback();
      this.listenerLiveData.postValue(failedCallback);
    }
    return null;
  }
}
