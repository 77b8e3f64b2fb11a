/*
 * Dagger factory whose get() returns a new MediaViewTypes on every call; ViewTypesHolder holds one
 * shared factory instance.
 */
package app.capture.ui;

import dagger.internal.Factory;

public final class MediaViewTypesFactory implements Factory {

    public static final class ViewTypesHolder {

        public static final MediaViewTypesFactory INSTANCE = new MediaViewTypesFactory();
    }

    @Override
    public Object get() {
        return new MediaViewTypes();
    }

}
