/*
 * Dagger factory whose get builds a fresh ThemeInitializer on every call; Holder keeps the
 * factory's single shared instance.
 */
package app.resources;

import dagger.internal.Factory;

public final class ThemeInitializerProvider implements Factory {

    @Override
    public Object get() {
        return new ThemeInitializer();
    }


    public static final class Holder {

        public static final ThemeInitializerProvider INSTANCE = new ThemeInitializerProvider();

    }

}
