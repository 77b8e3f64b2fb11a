package app.init.firstopen;

import di.internal.FactoryProvider;

import inject.ProviderLazy;

import java.util.Set;

public final class AppInitializerSetFactory implements FactoryProvider {

    public final ProviderLazy<Set<AppInitializer>> setProvider;

    public AppInitializerSetFactory(ProviderLazy<Set<AppInitializer>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        // Each call wraps the currently provided set in a new AppInitializerSet.
        return new AppInitializerSet(setProvider.get());
    }
}
