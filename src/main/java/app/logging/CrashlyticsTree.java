package app.logging;

import android.util.Log;

import d.g.d.h.e.k.h0;
import d.g.d.h.e.k.h_2;
import d.g.d.h.e.k.i_2;
import d.g.d.h.e.k.m;
import d.g.d.h.e.k.n;
import d.g.d.h.e.k.u;

import java.util.Date;
import java.util.Locale;

import l.a.a_2;

public class CrashlyticsTree extends a_2.b_2 {
  /**
   * Only WARN and higher priorities are forwarded, and lower ones are dropped.
   */
  @Override public void j(int priority, String tag, String message, Throwable t) {
    if (priority >= Log.WARN) {
      d.g.d.c_2 firebaseApp = d.g.d.c_2.b();
      firebaseApp.a();
      d.g.d.h.d_2 crashlytics = firebaseApp.d_5.a(d.g.d.h.d_2.class);

      // Throws if the component lookup returns null.
      if (crashlytics == null) {
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
      }

      // Example: priority 5, tag "Net" and message "timeout" give "5/Net: timeout".
      String formattedTag = String.format(Locale.ENGLISH, "%d/%s: %s", priority, tag, message);
      h0 core = crashlytics.a;
      if (core == null) {
        throw null;
      }
      // The time is an offset from core.d_5, not an absolute timestamp.
      long elapsedRealtime = System.currentTimeMillis() - core.d_5;
      u controller = core.g;
      controller.f.b(new m(controller, elapsedRealtime, formattedTag));

      // A throwable is queued separately, after the message, on the same worker.
      if (t != null) {
        u controller2 = crashlytics.a.g;
        Thread thread = Thread.currentThread();
        if (controller2 == null) {
          throw null;
        }
        Date date = new Date();
        h_2 worker = controller2.f;
        n task = new n(controller2, date, t, thread);
        worker.b(new i_2(worker, task));
      }

    }
  }
}
