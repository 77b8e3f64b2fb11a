/*
 * Dagger factory creating a new NoOpInitializer on each get, with one shared factory held in
 * InstanceHolder.
 */
package app.init.noop;

import dagger.internal.Factory;

public final class NoOpInitializerFactory implements Factory {

    @Override
    public Object get() {
        return new NoOpInitializer();
    }

    public static final class InstanceHolder {

        public static final NoOpInitializerFactory INSTANCE = new NoOpInitializerFactory();
    }
}
