package app.events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tools.screenshot.media.grid.BottomNavigationDrawerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * J36: the app's analytics events (screen view, the drawer's select_content) and its crash logs
 * (the failed update check) reach the stand-ins, which write them to the Android log.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreAnalyticsJobTest {

    static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test(timeout = 60_000)
    public void eventsAndCrashLogsReachTheLog() throws Exception {
        BottomNavigationDrawerScreen screen = new BottomNavigationDrawerScreen();
        screen.tapNavigationIcon();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("FirebaseAnalytics", "setCurrentScreen screen=MainActivity"));
        assertTrue(logged("FirebaseAnalytics", "name=select_content"));
        assertTrue(logged("FirebaseAnalytics", "item_id=premium_status"));
        // No Play Store here: the update check fails and is recorded as a non-fatal crash.
        assertTrue(logged("FirebaseCrashlytics", "getAppUpdateInfo() failed"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").stream().anyMatch(log -> log.throwable != null));
    }
}
