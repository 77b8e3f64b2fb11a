/*
 * Dagger factory that builds a new MediaCapturePresenter on each get call. InstanceHolder keeps
 * one shared factory instance.
 */
package app.capture;

import dagger.internal.Factory;

public final class MediaCapturePresenterProvider implements Factory<MediaCapturePresenter> {

    public static final class InstanceHolder {
        public static final MediaCapturePresenterProvider INSTANCE = new MediaCapturePresenterProvider();
    }

    @Override
    public MediaCapturePresenter get() {
        return new MediaCapturePresenter();
    }
}
