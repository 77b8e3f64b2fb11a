package app.capture.ui;

import dagger.internal.Factory;

/**
 * Dagger factory whose get() returns a new MediaItemGrouper on every call; GrouperHolder holds one
 * shared factory instance.
 */
public final class MediaItemGrouperFactory implements Factory {

    public static final class GrouperHolder {

        public static final MediaItemGrouperFactory INSTANCE = new MediaItemGrouperFactory();
    }

    @Override
    public Object get() {
        return new MediaItemGrouper();
    }

}
