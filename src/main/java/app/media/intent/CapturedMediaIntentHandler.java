/*
 * Turns an intent carrying a "mediaUri" extra into a SliderItemList over the whole captured-media
 * list, positioned at the entry whose uri matches the extra. Only intents whose extras hold that
 * key match. parse walks the repository's current query result once, converting each Media to a
 * SliderItem in order.
 */
package app.media.intent;

import android.content.Intent;
import android.net.Uri;

import app.broadcast.BundleKeyMatcher;
import app.broadcast.IntentHandler;
import app.media.Media;
import app.media2.MediaRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CapturedMediaIntentHandler extends IntentHandler {

  public final MediaRepository repository;

  public CapturedMediaIntentHandler(MediaRepository repository) {
    super(new BundleKeyMatcher(Collections.singletonList("mediaUri")));
    this.repository = repository;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object parse(Intent intent) {
    final Uri uri = intent.getParcelableExtra("mediaUri");
    int pos = -1;
    final List<Media> mediaList = (List<Media>) repository.mediaQuery.get();
    final List<SliderItem> items = new ArrayList<>();
    for (int i = 0; i < mediaList.size(); i++) {
      final SliderItem sliderItem = SliderItem.fromModel(mediaList.get(i));
      items.add(sliderItem);
      // With no break, a uri present twice selects its last index. For example, list [a, b, c]
      // with uri b gives pos 1, and an absent uri leaves -1.
      if (Objects.equals(uri, mediaList.get(i).uri)) {
        pos = i;
      }
    }
    if (pos == -1) {
      throw new IllegalArgumentException("Expected the passed uri to be contained in the captured media list");
    }
    return new SliderItemList(items, pos);
  }
}
