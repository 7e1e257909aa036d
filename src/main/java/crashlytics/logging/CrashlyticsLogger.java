/*
 * Forwards each log write to Firebase Crashlytics. The tag and message become one log line stamped
 * relative to core.d, and a non-null Throwable also goes out in an r_2 task with the current
 * thread and time. Priority is not read.
 */
package crashlytics.logging;

import app.logging.BaseLogTree;

import c5.d_2;

import k5.e_2;

import o5.g_2;
import o5.h_2;
import o5.q_2;
import o5.r_2;
import o5.u_2;
import o5.y_2;

import log.LogPriority;

public final class CrashlyticsLogger extends BaseLogTree {

  @Override
  public final void write(LogPriority priority, String message, String tag, Throwable e) {

    e_2 crashlyticsForNonFatal =
      d_2.c().b(e_2.class);
    if (crashlyticsForNonFatal == null) {
      throw new NullPointerException("FirebaseCrashlytics component is not present.");
    }

    // A null tag becomes empty, and the tag is prefixed with no separator; for example, tag "Net"
    // and message "down" give "Netdown".
    String logMessage = (tag == null ? "" : tag).concat(message);
    y_2 core = crashlyticsForNonFatal.a;
    // This stamp is the milliseconds elapsed since core.d, whereas the exception task below gets
    // the absolute currentTimeMillis.
    long timestamp = System.currentTimeMillis() - core.d;
    u_2 controller = core.g;
    q_2 logTask = new q_2(controller, timestamp, logMessage);
    controller.d.a(logTask);

    if (e != null) {

      e_2 crashlyticsForException =
        d_2.c().b(e_2.class);
      if (crashlyticsForException == null) {
        throw new NullPointerException("FirebaseCrashlytics component is not present.");
      }
      u_2 exceptionController = crashlyticsForException.a.g;
      Thread thread = Thread.currentThread();
      long currentTimeMillis = System.currentTimeMillis();
      r_2 recordTask = new r_2(exceptionController, currentTimeMillis, e, thread);
      g_2 worker = exceptionController.d;
      // The record task is wrapped in h_2 before it is handed to the worker, unlike the log task
      // above.
      worker.a(new h_2(recordTask));
    }
  }
}
