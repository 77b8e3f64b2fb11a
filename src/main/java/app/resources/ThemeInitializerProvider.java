package app.resources;

import e.b.c_2;

public final class ThemeInitializerProvider implements c_2 {

    @Override
    public Object get() {
        // Each get returns a new initializer. Only the provider is shared, created through Holder
        // on first access.
        return new ThemeInitializer();
    }


    public static final class Holder {

        public static final ThemeInitializerProvider INSTANCE = new ThemeInitializerProvider();

    }

}
