/*
 * Builds the review condition for the usage reminder. It combines a timed condition, anchored at
 * the app's first-open time with a seven-day span, with the screen-recording and screenshot
 * trackers. The trackers and settings are fetched from their providers once per get, and each call
 * returns a new composite.
 */
package app.usage;

import app.init.firstopen.FirstOpenTimeInitializer;
import d.a.a.a.b.preference.SettingsStore;
import app.review.ReviewCondition;
import app.review.ReviewConditions;
import app.review.TimedReviewCondition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.TimeUnit;

public final class UsageReminderFactory implements Factory {

  public final Provider<ScreenRecordUsageTracker> screenRecordTrackerProvider;
  public final Provider<ScreenshotUsageTracker> screenshotTrackerProvider;
  public final Provider<SettingsStore> preferencesProvider;

  public UsageReminderFactory(
      Provider<ScreenRecordUsageTracker> screenRecordTrackerProvider,
      Provider<ScreenshotUsageTracker> screenshotTrackerProvider,
      Provider<SettingsStore> preferencesProvider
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
    // Seven days in seconds: 7 × 86400 = 604800.
    final long reminderDuration = TimeUnit.DAYS.toSeconds(7L);
    final ReviewCondition timedCondition =
        new TimedReviewCondition(FirstOpenTimeInitializer.getFirstOpenTime(settingsStore), reminderDuration);
    // Combine the timed condition with the screen record tracker, then with the screenshot tracker
    final ReviewCondition withScreenRecord = () -> ReviewConditions.and(timedCondition, screenRecordCondition);
    final ReviewCondition composite = () -> ReviewConditions.and(withScreenRecord, screenshotCondition);
    Preconditions.checkNotNull(composite, "Cannot return null from a non-@Nullable @Provides method");
    return composite;
  }
}
