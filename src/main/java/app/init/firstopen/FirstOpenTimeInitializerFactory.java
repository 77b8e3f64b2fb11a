/*
 * Stateless Dagger factory returning a new FirstOpenTimeInitializer per get; InstanceHolder keeps
 * one shared factory, created when the holder class is first used.
 */
package app.init.firstopen;

import dagger.internal.Factory;

public final class FirstOpenTimeInitializerFactory implements Factory {

    @Override
    public Object get() {
        return new FirstOpenTimeInitializer();
    }

    public static final class InstanceHolder {

        public static final FirstOpenTimeInitializerFactory INSTANCE = new FirstOpenTimeInitializerFactory();
    }
}
