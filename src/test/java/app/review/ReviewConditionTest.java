/*
 * Checks the review condition that UsageReminderFactory builds from stored usage, and checks that
 * InAppReviewRequester gets no review info when the condition is unmet. Each call to condition
 * clears the shared preferences, writes the first-open time and the chosen usages, and then builds
 * a new condition. That keeps the cases within one test from leaking into each other.
 */
package app.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.usage.ScreenRecordUsageTracker;
import app.usage.ScreenRecordUsageTrackerFactory;
import app.usage.ScreenshotUsageTracker;
import app.usage.ScreenshotUsageTrackerFactory;
import app.usage.UsageReminderFactory;

import com.google.android.play.core.review.testing.FakeReviewManager;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The review condition: 7 days since the first open, a screenshot and a recording, all three. */
@RunWith(RobolectricTestRunner.class)
public class ReviewConditionTest {

    final SettingsStore store = SettingsStore.getInstance(RuntimeEnvironment.getApplication());

    /**
     * The extra minute puts the first-open time just past the whole number of days, so 7 means
     * slightly more than seven days and 6 slightly more than six. The raw casts let the typed
     * factories be passed where plain providers are expected.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    ReviewCondition condition(long daysSinceFirstOpen, boolean screenshot, boolean recording) {
        ((SharedPrefsSettingsStore) store).prefs.edit().clear().putLong("pref_key_app_first_open_time",
                System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysSinceFirstOpen)
                        - TimeUnit.MINUTES.toMillis(1)).commit();
        if (screenshot) {
            new ScreenshotUsageTracker(store).onCaptured(null);
        }
        if (recording) {
            new ScreenRecordUsageTracker(store).onFinished(null);
        }
        // Every provider returns the same store, so the factory's trackers and condition read what
        // was written above.
        Provider<SettingsStore> stores = () -> store;
        return (ReviewCondition) new UsageReminderFactory((Provider) new ScreenRecordUsageTrackerFactory(stores),
                (Provider) new ScreenshotUsageTrackerFactory(stores), stores).get();
    }

    @Test
    public void metOnlyAfterSevenDaysWithAScreenshotAndARecording() {
        // Only the full set passes: six days fails on time alone, and eight days fails when either
        // the screenshot or the recording is missing.
        assertTrue(condition(7, true, true).isMet());
        assertFalse(condition(6, true, true).isMet());
        assertFalse(condition(8, false, true).isMet());
        assertFalse(condition(8, true, false).isMet());
    }

    @Test
    public void beforeTheWeekIsOverNoReviewInfoIsRequested() {
        InAppReviewRequester requester = new InAppReviewRequester(
                new FakeReviewManager(RuntimeEnvironment.getApplication()), RuntimeEnvironment.getApplication());
        // With six days the condition is unmet, so the requester's review info stays unset even
        // after pending main-thread work has run.
        requester.condition = condition(6, true, true);
        requester.requestReview();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(requester.reviewInfo.getValue());
    }
}
