/*
 * Dagger factory that returns a new ForegroundCaptureService on each get(); the nested holder
 * creates one shared factory the first time it is used.
 */
package app.capture.service;

import dagger.internal.Factory;

public final class ForegroundCaptureServiceFactory implements Factory<ForegroundCaptureService> {

    @Override
    public ForegroundCaptureService get() {

        return new ForegroundCaptureService();
    }

    public static final class InstanceHolder {
        public static final ForegroundCaptureServiceFactory instance = new ForegroundCaptureServiceFactory();
    }
}
