package logging;

import android.util.Log;

import app.logging.BaseLogTree;
import log.LogPriority;

/**
 * Writes log lines to the Android log, the caller's prefix as its tag.
 */
public final class ConsoleLogTarget extends BaseLogTree {
    @Override
    public final void write(LogPriority priority, String message, String tag, Throwable th) {
        Log.println(priority.level, tag == null ? "App" : tag, message);
    }
}
