/*
 * Dagger factory that assembles a MediaMigrationTask on each get call from the context, settings
 * store and media task factory providers. Before returning the task, it subscribes a fresh
 * MigrationMetricsReporter to it, so every task built here carries its own reporter. The task
 * later casts the settings store to SharedPrefsSettingsStore.
 */
package app.migration;

import android.content.Context;

import app.media.copy.MediaTaskFactory;
import d.a.a.a.b.preference.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrationTaskFactory implements Factory<MediaMigrationTask> {

    public final Provider<Context> contextProvider;

    public final Provider<SettingsStore> settingsProvider;

    public final Provider<MediaTaskFactory> taskFactoryProvider;

    public final Provider<MigrationMetricsReporter> listenerProvider;

    public MigrationTaskFactory(final Provider<Context> contextProvider,
                                final Provider<SettingsStore> settingsProvider,
                                final Provider<MediaTaskFactory> taskFactoryProvider,
                                final Provider<MigrationMetricsReporter> listenerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.taskFactoryProvider = taskFactoryProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public MediaMigrationTask get() {
        final Context providerContext = contextProvider.get();
        final SettingsStore settingsStore = settingsProvider.get();
        final MediaTaskFactory taskFactory = taskFactoryProvider.get();
        final MigrationMetricsReporter listener = listenerProvider.get();
        final MediaMigrationTask migrationTask = new MediaMigrationTask(providerContext, settingsStore, taskFactory);
        // The reporter is registered here, before get returns. MigrationPresenter adds itself
        // later in its own constructor, so the reporter is always the earlier observer.
        migrationTask.addObserver(listener);
        // The task was created with new just above, so this check cannot fail here.
        Preconditions.checkNotNull(migrationTask, "Cannot return null from a non-@Nullable @Provides method");
        return migrationTask;
    }
}
