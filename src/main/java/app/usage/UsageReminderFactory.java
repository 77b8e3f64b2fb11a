package app.usage;

import app.init.firstopen.FirstOpenTimeInitializer;
import d.a.a.a.b.preference.SettingsStore;
import app.review.ReviewCondition;
import app.review.ReviewConditions;
import app.review.TimedReviewCondition;
import d.g.b.c.f0.h_2;

import e.b.c_2;
import g.a.a_2;

import java.util.concurrent.TimeUnit;

/**
 * Builds a review condition that joins a timed condition from the first-open time with both usage
 * trackers.
 */
public final class UsageReminderFactory implements c_2 {

  public final a_2<ScreenRecordUsageTracker> screenRecordTrackerProvider;
  public final a_2<ScreenshotUsageTracker> screenshotTrackerProvider;
  public final a_2<SettingsStore> preferencesProvider;

  public UsageReminderFactory(
      a_2<ScreenRecordUsageTracker> screenRecordTrackerProvider,
      a_2<ScreenshotUsageTracker> screenshotTrackerProvider,
      a_2<SettingsStore> preferencesProvider
  ) {
    this.screenRecordTrackerProvider = screenRecordTrackerProvider;
    this.screenshotTrackerProvider = screenshotTrackerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Object get() {
    final ReviewCondition screenRecordCondition = screenRecordTrackerProvider.get();
    final ReviewCondition screenshotCondition = screenshotTrackerProvider.get();
    final SettingsStore settingsStore = preferencesProvider.get();
    // Seven days is 7 × 86,400 = 604,800 seconds.
    final long reminderDuration = TimeUnit.DAYS.toSeconds(7L);
    final ReviewCondition forcedCondition =
        new TimedReviewCondition(FirstOpenTimeInitializer.getFirstOpenTime(settingsStore), reminderDuration);
    // Combine the timed condition with the screen record tracker, then with the screenshot tracker
    final ReviewCondition withScreenRecord = () -> ReviewConditions.and(forcedCondition, screenRecordCondition);
    final ReviewCondition composite = () -> ReviewConditions.and(withScreenRecord, screenshotCondition);
    // The composite is never null here; the check only keeps the non-null provider contract.
    h_2.A(composite, "Cannot return null from a non-@Nullable @Provides method");
    return composite;
  }
}
