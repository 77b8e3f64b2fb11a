package app.capture3;

import com.tools.screenshot.service.CaptureService;

import app.capture.lifecycle.CaptureLifecycle;

import java.util.function.Function;

/**
 * Maps a lifecycle entry to whatever castComponent returns for the class fixed at construction.
 */
public final class CaptureServiceFunction implements Function<CaptureLifecycle, Object> {
    public final Class serviceClass;

    public CaptureServiceFunction(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public Object apply(CaptureLifecycle component) {
        return CaptureService.castComponent(serviceClass, component);
    }
}
