package app.capture;

import e.b.c_2;

public final class MediaCapturePresenterProvider implements c_2 {

    public static final class InstanceHolder {
        public static final MediaCapturePresenterProvider INSTANCE = new MediaCapturePresenterProvider();
    }

    @Override
    public Object get() {
        // Each get builds a fresh presenter. Only the provider itself is shared through INSTANCE.
        return new MediaCapturePresenter();
    }
}
