/*
 * Dagger factory that builds a new AppInitializerSet around whatever set the provider returns on
 * each get call.
 */
package app.init.firstopen;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.Set;

public final class AppInitializerSetFactory implements Factory {

    public final Provider<Set<AppInitializer>> setProvider;

    public AppInitializerSetFactory(Provider<Set<AppInitializer>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public Object get() {
        return new AppInitializerSet(setProvider.get());
    }
}
