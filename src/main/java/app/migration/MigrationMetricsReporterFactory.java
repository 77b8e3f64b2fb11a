/*
 * Dagger factory that returns a new MigrationMetricsReporter on each get call, built with the
 * Context its provider supplies at that moment.
 */
package app.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationMetricsReporterFactory implements Factory<MigrationMetricsReporter> {

    public final Provider<Context> contextProvider;

    public MigrationMetricsReporterFactory(final Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public MigrationMetricsReporter get() {
        return new MigrationMetricsReporter(contextProvider.get());
    }
}
