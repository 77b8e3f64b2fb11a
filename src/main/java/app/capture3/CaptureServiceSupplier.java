package app.capture3;

import com.tools.screenshot.service.CaptureService;

import j$.util.function.Supplier;

public final class CaptureServiceSupplier implements Supplier<Object> {
    public final Class serviceClass;

    public CaptureServiceSupplier(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    /**
     * Defers objectNotFound until get(), so it runs only when the supplier is actually used.
     */
    @Override
    public Object get() {
        return CaptureService.objectNotFound(serviceClass);
    }
}
