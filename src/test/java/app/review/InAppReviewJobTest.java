/*
 * Builds a preview of one stored screenshot under PlayFakesApp after making the review condition
 * true. The first-open time is moved eight days back, and one capture and one finished recording
 * are recorded. Deleting the media should then fill the activity's reviewInfo and log
 * review_condition_met. Answering the delete request with RESULT_OK and idling the main looper
 * should then log review_flow_launch_req.
 */
package app.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.update.PlayFakesApp;
import app.usage.ScreenRecordUsageTracker;
import app.usage.ScreenshotUsageTracker;

import com.tools.screenshot.media.preview.PreviewMediaActivity;
import com.tools.screenshot.media.preview.PreviewMediaInput;
import com.tools.screenshot.media.slider.StoredMedia;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * J35: a week after the first open, with a screenshot and a recording taken, deleting from the
 * preview requests review info, and the delete's result (305) launches the review flow (the Play
 * library's fake review manager stands in for the store).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PlayFakesApp.class)
public class InAppReviewJobTest {

    static boolean logged(String text) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test(timeout = 60_000)
    public void deleteAfterTheConditionsLaunchesTheReviewFlow() throws Exception {
        StoredMedia media = new StoredMedia();
        // Writes the first-open time straight into the shared preferences with commit, which
        // stores it synchronously, before the activity is built.
        SettingsStore store = SettingsStore.getInstance(media.app);
        ((SharedPrefsSettingsStore) store).prefs.edit().putLong("pref_key_app_first_open_time",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8)).commit();
        // One screenshot and one recording, the two usage parts of the condition besides the eight
        // days.
        new ScreenshotUsageTracker(store).onCaptured(null);
        new ScreenRecordUsageTracker(store).onFinished(null);
        PreviewMediaActivity preview = Robolectric.buildActivity(PreviewMediaActivity.class,
                PreviewMediaActivity.createIntent(media.app, PreviewMediaInput.image(media.image("SCAR_Screenshot_1.jpg"))))
                .setup().get();

        preview.binding.mediaCard.deletePreviewMedia.performClick();
        // Both results come asynchronously after the click, so each is awaited rather than checked
        // at once.
        assertTrue(StoredMedia.await(() -> preview.reviewInfo != null));
        assertTrue(StoredMedia.await(() -> logged("name=review_condition_met")));

        // The delete goes out as an activity started for result, and its request code 305 marks
        // the result fed back below.
        ShadowActivity.IntentForResult delete = shadowOf(preview).getNextStartedActivityForResult();
        assertNotNull(delete);
        assertEquals(305, delete.requestCode);
        shadowOf(preview).receiveResult(delete.intent, Activity.RESULT_OK, null);
        // Runs the main-thread work posted by the result before the last log check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("name=review_flow_launch_req"));
    }
}
