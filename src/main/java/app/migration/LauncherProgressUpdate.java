/*
 * Listener event carrying a migration percentage. When delivered, it sets LauncherActivity's
 * migration progress bar to that value, so the event object must be a LauncherActivity.
 */
package app.migration;

import app.viewmodel.Listener;

import com.tools.screenshot.launcher.LauncherActivity;

public class LauncherProgressUpdate implements Listener {

    public final int progress;

    public LauncherProgressUpdate(final int progress) {
        super();
        this.progress = progress;
    }

    @Override
    public void onEvent(Object object) {
        final LauncherActivity launcherActivity = (LauncherActivity) object;
        launcherActivity.binding.migrationProgressBar.setProgress(progress);
    }
}
