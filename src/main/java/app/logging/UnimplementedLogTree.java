/*
 * Log tree whose write checks priority and message for null, then always ends by throwing instead
 * of writing.
 */
package app.logging;

import log.LogPriority;

import runtime.Intrinsics;

public class UnimplementedLogTree extends BaseLogTree {
    @Override
    public final void write(LogPriority priority, String message, String tag, Throwable th) {
        Intrinsics.checkParameter(priority, "priority");
        Intrinsics.checkParameter(message, "message");
        throw null;
    }
}
