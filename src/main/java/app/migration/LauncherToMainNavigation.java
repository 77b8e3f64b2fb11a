/*
 * Shared, stateless listener event that starts MainActivity from LauncherActivity and then
 * finishes the launcher.
 */
package app.migration;

import android.content.Intent;

import app.viewmodel.Listener;

import com.tools.screenshot.launcher.LauncherActivity;
import com.tools.screenshot.main.MainActivity;

public class LauncherToMainNavigation implements Listener {

    public static final LauncherToMainNavigation INSTANCE = new LauncherToMainNavigation();

    @Override
    public void onEvent(Object object) {
        final LauncherActivity launcherActivity = (LauncherActivity) object;
        final Intent intent = new Intent(launcherActivity, MainActivity.class);
        launcherActivity.startActivity(intent);
        // Finishing after startActivity removes the launcher from the back stack, so pressing back
        // in MainActivity does not return to it.
        launcherActivity.finish();
    }
}
