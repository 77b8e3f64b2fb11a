/*
 * A Timber tree that forwards warning, error and assert messages to Firebase Crashlytics as
 * formatted log lines, and records any attached throwable as an exception.
 */
package app.logging;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {
  @Override protected void log(int priority, String tag, String message, Throwable t) {
    // Verbose, debug and info calls are dropped here.
    if (priority >= Log.WARN) {
      FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

      // For example, priority 6 with tag "Net" and message "timeout" gives "6/Net: timeout"; a
      // null tag prints as null.
      String formattedMessage = String.format(Locale.ENGLISH, "%d/%s: %s", priority, tag, message);
      crashlytics.log(formattedMessage);

      // A throwable is recorded separately, after the message.
      if (t != null) {
        crashlytics.recordException(t);
      }

    }
  }
}
