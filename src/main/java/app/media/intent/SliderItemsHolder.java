/*
 * Keeps the most recently loaded SliderItemList. It loads that list from an intent through a
 * handler chain that starts with the captured-media handler, with the copy handler set as its
 * next.
 */
package app.media.intent;

import android.content.Intent;

import app.broadcast.IntentHandler;
import java.util.Optional;

public class SliderItemsHolder {

    /**
     * Null until loadFromIntent runs, then replaced on each load, possibly with null.
     */
    public SliderItemList items;
    public final IntentHandler<SliderItemList> intentHandler;

    public SliderItemsHolder(
            CopyIntentHandler copyHandler,
            CapturedMediaIntentHandler capturedHandler) {
        this.intentHandler = capturedHandler;
        // Links the copy handler as the captured-media handler's next one before any intent
        // is handled.
        capturedHandler.next = copyHandler;
    }

    public Optional<SliderItemList> current() {
        return Optional.ofNullable(items);
    }

    public Optional<SliderItemList> loadFromIntent(Intent intent) {
        // Overwrites any earlier list even when the handler returns null.
        items = intentHandler.handle(intent);
        return current();
    }
}
