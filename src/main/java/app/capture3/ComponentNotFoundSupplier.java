package app.capture3;

import com.tools.screenshot.service.CaptureService;

import java.util.function.Supplier;

public final class ComponentNotFoundSupplier implements Supplier<Object> {
    public final Class componentClass;

    public ComponentNotFoundSupplier(Class componentClass) {
        this.componentClass = componentClass;
    }

    /**
     * Defers newNotFoundException until get(), so it runs only when the supplier is actually used.
     */
    @Override
    public Object get() {
        return CaptureService.newNotFoundException(componentClass);
    }
}
