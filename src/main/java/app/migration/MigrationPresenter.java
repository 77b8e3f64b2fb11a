/*
 * Drives the launcher screen during migration. It wraps MediaMigrationTask in a OneShotTask and
 * observes the task, turning the media count, progress and final result into events posted to
 * LiveData for LauncherActivity. When a result arrives, whatever it contains, it posts navigation
 * to MainActivity.
 */
package app.migration;

import app.result.ResultNotifications;
import app.result.ResultNotifier;
import app.viewmodel.ViewModelHolder;

import lib.commons.android.base.ui.task.OneShotTask;

public class MigrationPresenter extends ViewModelHolder implements MediaMigrationTask.MigrationListener {

    public final ResultNotifier<MigrationResult> migrationTask;

    public final OneShotTask<MigrationResult> task;

    public MigrationPresenter(final MediaMigrationTask migrationTask) {
        this.migrationTask = migrationTask;
        task = new OneShotTask<>(migrationTask);
        migrationTask.addObserver(this);
    }

    @Override
    public void onStart() {
        ResultNotifications.notifyStart(this);
    }

    @Override
    public void onProgressPercent(int percent) {
        final LauncherProgressUpdate update = new LauncherProgressUpdate(percent);
        // postValue may be called from any thread. If several values are posted before the main
        // thread dispatches them, only the last is delivered, so intermediate percentages can be
        // skipped.
        listenerLiveData.postValue(update);
    }

    @Override
    public void onMediaCount(int count) {
        final LauncherProgressVisibility viewVisibility = new LauncherProgressVisibility(count);
        // The visibility event goes on resultLiveData, separate from progress and navigation
        // events, which use listenerLiveData.
        resultLiveData.postValue(viewVisibility);
    }

    @Override
    public void onResult(MigrationResult result) {
        navigateToMain();
    }

    public void navigateToMain() {
        final LauncherToMainNavigation updateActivity = LauncherToMainNavigation.INSTANCE;
        listenerLiveData.postValue(updateActivity);
    }

}
