package app.capture3;

import com.tools.screenshot.service.CaptureService;

import app.capture.lifecycle.CaptureLifecycle;

import java.util.function.Function;

/**
 * Maps a lifecycle entry to whatever castComponent returns for the class fixed at construction.
 */
public final class ComponentCastFunction implements Function<CaptureLifecycle, Object> {
    public final Class componentClass;

    public ComponentCastFunction(Class componentClass) {
        this.componentClass = componentClass;
    }

    @Override
    public Object apply(CaptureLifecycle component) {
        return CaptureService.castComponent(componentClass, component);
    }
}
