/*
 * Dagger factory that creates a new MigrationPresenter on each get call, around the
 * MediaMigrationTask its provider supplies.
 */
package app.migration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MigrationPresenterFactory implements Factory<MigrationPresenter> {

    public final Provider<MediaMigrationTask> taskProvider;

    public MigrationPresenterFactory(final Provider<MediaMigrationTask> taskProvider) {
        this.taskProvider = taskProvider;
    }

    @Override
    public MigrationPresenter get() {
        return new MigrationPresenter(taskProvider.get());
    }
}
