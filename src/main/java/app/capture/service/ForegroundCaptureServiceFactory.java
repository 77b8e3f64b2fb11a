package app.capture.service;

/**
 * Each get() returns a new ForegroundCaptureService; nothing is cached.
 */
public final class ForegroundCaptureServiceFactory implements e.b.c_2 {

    @Override
    public Object get() {

        return new ForegroundCaptureService();
    }

    /**
     * Holder for the one shared factory instance.
     */
    public static final class InstanceHolder {
        public static final ForegroundCaptureServiceFactory instance = new ForegroundCaptureServiceFactory();
    }
}
