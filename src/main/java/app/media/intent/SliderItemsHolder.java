package app.media.intent;

import android.content.Intent;

import app.broadcast.IntentHandler;
import java.util.Optional;

public class SliderItemsHolder {

    public SliderItemList items;
    public final IntentHandler<SliderItemList> repository;

    public SliderItemsHolder(
            CopyIntentHandler next,
            CapturedMediaIntentHandler repository) {
        this.repository = repository;
        // Links the copy handler as the repository's next handler before any intent is handled.
        repository.next = next;
    }

    public Optional<SliderItemList> current() {
        return Optional.ofNullable(items);
    }

    public Optional<SliderItemList> loadFromIntent(Intent intent) {
        // Overwrites any earlier list, including with null when the intent yields nothing.
        items = repository.handle(intent);
        return current();
    }
}
