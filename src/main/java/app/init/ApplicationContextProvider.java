/*
 * Dagger factory that turns the provided Application into its application context on each get
 * call, failing with NullPointerException when that context is null.
 */
package app.init;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationContextProvider implements Factory {

    public final Provider<Application> applicationProvider;

    public ApplicationContextProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        // The provider is resolved on every call; nothing is cached here.
        Context applicationContext = applicationProvider.get().getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }
}
