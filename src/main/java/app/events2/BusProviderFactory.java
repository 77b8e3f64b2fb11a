/*
 * Dagger factory whose get() builds a new RecordingEventPoster on every call; Holder.INSTANCE is a
 * shared factory created on first access of Holder.
 */
package app.events2;

import dagger.internal.Factory;

public final class BusProviderFactory implements Factory<RecordingEventPoster> {

    // Shared factory instance.
    public static final class Holder {
        public static final BusProviderFactory INSTANCE = new BusProviderFactory();
    }

    @Override
    public RecordingEventPoster get() {
        return new RecordingEventPoster();
    }
}
