package app.events2;

import e.b.c_2;

public final class BusProviderFactory implements c_2 {

    // Shared factory instance.
    public static final class Holder {
        public static final BusProviderFactory INSTANCE = new BusProviderFactory();
    }

    /**
     * Returns a new poster on every call, never a shared one.
     */
    @Override
    public Object get() {
        return new RecordingEventPoster();
    }
}
