/*
 * Tracks whether the user has ever finished a screen recording, for use as a review condition.
 * Recorder events other than completion go to RecorderCallbacks' static helpers. onFinished stores
 * a persistent flag, and isMet reads it back with a default of false. The SettingsStore must be a
 * SharedPrefsSettingsStore, since both the read and the write cast to it.
 */
package app.usage;

import android.net.Uri;

import d.a.a.a.b.preference.SettingsStore;
import d.a.a.a.b.preference.SharedPrefsSettingsStore;
import app.recorder.RecorderCallbacks;
import app.recorder.ScreenRecorderListener;
import app.review.ReviewCondition;
import timber.log.Timber;

public class ScreenRecordUsageTracker
    implements ReviewCondition, ScreenRecorderListener {

  public final SettingsStore preferences;

  public ScreenRecordUsageTracker(SettingsStore preferences) {
    this.preferences = preferences;
  }

  @Override
  public void onStarted() {
    RecorderCallbacks.notifyStarted(this);
  }

  @Override
  public void onPaused() {
    RecorderCallbacks.notifyPaused(this);
  }

  @Override
  public void onProgress(long elapsed) {
    RecorderCallbacks.notifyProgress(this, elapsed);
  }

  @Override
  public boolean isMet() {
    final boolean flag = ((SharedPrefsSettingsStore) preferences).prefs
        .getBoolean("pref_key_user_created_screen_rec", false);
    Timber.d("user created a screen rec = %b", flag);
    return flag;
  }

  @Override
  public void onError(Throwable error) {
    RecorderCallbacks.notifyError(this, error);
  }

  @Override
  public void onResumed() {
    RecorderCallbacks.notifyResumed(this);
  }

  @Override
  public void onFinished(Uri uri) {
    // The flag is written only while the key is absent, so later finishes skip the write; apply
    // saves it asynchronously.
    if (!((SharedPrefsSettingsStore) preferences).prefs.contains("pref_key_user_created_screen_rec")) {
      ((SharedPrefsSettingsStore) preferences).prefs.edit()
          .putBoolean("pref_key_user_created_screen_rec", true).apply();
    }
  }
}
