package app.media.intent;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SliderItemsHolder on every get(), pulling fresh handlers from both providers.
 */
public final class SliderItemsFactory implements Factory {

    public final Provider<CopyIntentHandler> itemProvider;
    public final Provider<CapturedMediaIntentHandler> storeProvider;

    public SliderItemsFactory(
            Provider<CopyIntentHandler> itemProvider,
            Provider<CapturedMediaIntentHandler> storeProvider) {
        this.itemProvider = itemProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public Object get() {
        return new SliderItemsHolder(itemProvider.get(), storeProvider.get());
    }
}
