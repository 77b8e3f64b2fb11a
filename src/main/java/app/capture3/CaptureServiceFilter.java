package app.capture3;

import app.capture.lifecycle.CaptureLifecycle;

import java.util.function.Predicate;

public final class CaptureServiceFilter implements Predicate<CaptureLifecycle> {
    public final Class serviceClass;

    public CaptureServiceFilter(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    @Override
    public boolean test(CaptureLifecycle component) {
        // isInstance is false for null, so null entries are filtered out instead of throwing.
        return serviceClass.isInstance(component);
    }
}
