package app.migration;

import app.result.ResultNotifications;
import app.result.ResultNotifier;
import app.viewmodel.ViewModelHolder;

/**
 * Bridges migration notifications to launcher UI events and renders.
 */
public class MigrationPresenter extends ViewModelHolder implements MediaMigrationTask.MigrationListener {

    public final ResultNotifier<MigrationResult> listener;

    public MigrationPresenter(final MediaMigrationTask migrationTask) {
        listener = migrationTask;
        // Registers itself in the constructor, so every presenter built observes its task.
        migrationTask.addObserver(this);
    }

    @Override
    public void onStart() {
        ResultNotifications.notifyCancelled(this);
    }

    @Override
    public void onError(int error) {
        // The int received here is the progress percentage from ProgressConsumer.
        final LauncherProgressUpdate update = new LauncherProgressUpdate(error);
        events.post(update);
    }

    @Override
    public void onProgress(int value) {
        final LauncherProgressVisibility viewVisibility = new LauncherProgressVisibility(value);
        renders.post(viewVisibility);
    }

    @Override
    public void onResult(MigrationResult result) {
        // Navigates to main after every result, even when nothing was found or copied.
        navigateToMain();
    }

    public void navigateToMain() {
        final LauncherToMainNavigation updateActivity = LauncherToMainNavigation.INSTANCE;
        events.post(updateActivity);
    }

}
