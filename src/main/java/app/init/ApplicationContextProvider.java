package app.init;

import android.app.Application;
import android.content.Context;

import external.checks.Checks;

import di.internal.FactoryProvider;

import inject.ProviderLazy;

/**
 * Supplies the application-level Context from the injected Application.
 */
public final class ApplicationContextProvider implements FactoryProvider {

    public final ProviderLazy<Application> applicationProvider;

    public ApplicationContextProvider(ProviderLazy<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Object get() {
        Context applicationContext = applicationProvider.get().getApplicationContext();
        // Fails fast at injection time instead of handing null to dependents.
        Checks.checkNotNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
        return applicationContext;
    }
}
