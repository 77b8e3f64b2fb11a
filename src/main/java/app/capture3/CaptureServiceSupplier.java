package app.capture3;

import com.tools.screenshot.service.CaptureService;

import java.util.function.Supplier;

public final class CaptureServiceSupplier implements Supplier<Object> {
    public final Class serviceClass;

    public CaptureServiceSupplier(Class serviceClass) {
        this.serviceClass = serviceClass;
    }

    /**
     * Defers newNotFoundException until get(), so it runs only when the supplier is actually used.
     */
    @Override
    public Object get() {
        return CaptureService.newNotFoundException(serviceClass);
    }
}
