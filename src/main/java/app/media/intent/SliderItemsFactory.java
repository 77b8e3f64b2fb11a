/*
 * Dagger factory that builds a new SliderItemsHolder on every get. It takes a copy-intent handler
 * and a captured-media handler from their providers, and the holder then chains the two together.
 */
package app.media.intent;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SliderItemsFactory implements Factory {

    public final Provider<CopyIntentHandler> copyHandlerProvider;
    public final Provider<CapturedMediaIntentHandler> capturedHandlerProvider;

    public SliderItemsFactory(
            Provider<CopyIntentHandler> copyHandlerProvider,
            Provider<CapturedMediaIntentHandler> capturedHandlerProvider) {
        this.copyHandlerProvider = copyHandlerProvider;
        this.capturedHandlerProvider = capturedHandlerProvider;
    }

    @Override
    public Object get() {
        return new SliderItemsHolder(copyHandlerProvider.get(), capturedHandlerProvider.get());
    }
}
