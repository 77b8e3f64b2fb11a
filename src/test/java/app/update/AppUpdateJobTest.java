package app.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.install.model.ActivityResult;
import com.tools.screenshot.StartApp;
import com.tools.screenshot.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J34: the main screen checks for an update (the Play library's fake update manager stands in for
 * the store): 30 days stale gives the flexible flow, a finished download is installed, and the
 * flow's result (request 301) comes back to the updater.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayFakesApp.class)
public class AppUpdateJobTest {

    @Test(timeout = 60_000)
    public void flexibleUpdateDownloadsAndInstalls() throws Exception {
        PlayFakesApp app = (PlayFakesApp) RuntimeEnvironment.getApplication();
        app.updateManager.setUpdateAvailable(2);
        app.updateManager.setClientVersionStalenessDays(30);
        StartApp.startPlatform();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(app.updateManager.isConfirmationDialogVisible());
        assertFalse(app.updateManager.isImmediateFlowVisible());

        app.updateManager.userAcceptsUpdate();
        app.updateManager.downloadStarts();
        app.updateManager.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.updateManager.isInstallSplashScreenVisible());

        main.onActivityResult(301, ActivityResult.RESULT_IN_APP_UPDATE_FAILED, null);
        assertTrue(main.appUpdater.updateEventData.getValue().hasFailed());
    }
}
