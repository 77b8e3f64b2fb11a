package app.init.firstopen;

import di.internal.FactoryProvider;

/**
 * Each get() builds a new initializer; the factory is a shared, stateless INSTANCE.
 */
public final class FirstOpenTimeInitializerFactory implements FactoryProvider {

    @Override
    public Object get() {
        return new FirstOpenTimeInitializer();
    }

    public static final class InstanceHolder {

        public static final FirstOpenTimeInitializerFactory INSTANCE = new FirstOpenTimeInitializerFactory();
    }
}
