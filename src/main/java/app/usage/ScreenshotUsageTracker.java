/*
 * Tracks whether the user has ever captured a screenshot, as a review condition. onCaptured
 * persists a flag the first time, and isMet reads it with a false default. Start and failure
 * events are forwarded to ScreenshotCallbacks. Both the read and the write cast the SettingsStore
 * to SharedPrefsSettingsStore.
 */
package app.usage;

import android.graphics.Bitmap;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.review.ReviewCondition;
import app.screenshot.ScreenshotCallbacks;
import app.screenshot.ScreenshotListener;
import timber.log.Timber;

public class ScreenshotUsageTracker
    implements ReviewCondition, ScreenshotListener {

  public final SettingsStore preferences;

  public ScreenshotUsageTracker(SettingsStore preferences) {
    this.preferences = preferences;
  }

  @Override
  public void onCaptureStarted() {
    ScreenshotCallbacks.notifyStarted(this);
  }

  @Override
  public void onCaptured(Bitmap bitmap) {
    // Writing only when the key is missing means the flag is set once, and later captures do not
    // touch it.
    if (!((SharedPrefsSettingsStore) preferences).prefs.contains("pref_key_user_took_screenshot")) {
      ((SharedPrefsSettingsStore) preferences).prefs.edit()
          .putBoolean("pref_key_user_took_screenshot", true).apply();
    }
  }

  @Override
  public boolean isMet() {
    final boolean flag = ((SharedPrefsSettingsStore) preferences).prefs
        .getBoolean("pref_key_user_took_screenshot", false);
    Timber.d("user took a screenshot = %b", flag);
    return flag;
  }

  @Override
  public void onCaptureFailed(Throwable error) {
    ScreenshotCallbacks.notifyError(this, error);
  }
}
