package app.migration;

import android.content.Context;

import app.media.copy.MediaTaskFactory;
import d.a.a.a.b.preference.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory building a migration task already observed by a metrics reporter.
 */
public final class MigrationTaskFactory implements Factory<MediaMigrationTask> {

    public final Provider<Context> contextProvider;

    public final Provider<SettingsStore> storeProvider;

    public final Provider<MediaTaskFactory> repositoryProvider;

    public final Provider<MigrationMetricsReporter> listenerProvider;

    public MigrationTaskFactory(final Provider<Context> contextProvider,
                                final Provider<SettingsStore> storeProvider,
                                final Provider<MediaTaskFactory> repositoryProvider,
                                final Provider<MigrationMetricsReporter> listenerProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public MediaMigrationTask get() {
        // Each get() resolves fresh dependencies from every provider.
        final Context providerContext = contextProvider.get();
        final SettingsStore fileStore = storeProvider.get();
        final MediaTaskFactory migrationRepository = repositoryProvider.get();
        final MigrationMetricsReporter listener = listenerProvider.get();
        final MediaMigrationTask migrationTask = new MediaMigrationTask(providerContext, fileStore, migrationRepository);
        // Attached before returning, so the reporter sees onStart and every later notification.
        migrationTask.addObserver(listener);
        Preconditions.checkNotNull(migrationTask, "Cannot return null from a non-@Nullable @Provides method");
        return migrationTask;
    }
}
