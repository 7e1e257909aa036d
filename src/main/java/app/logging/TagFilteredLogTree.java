/*
 * Passes a log call on to BaseLogTree.log only when the tag is non-null and
 * StringUtils.contains(tag, null, false) returns true. Other calls are dropped without writing.
 */
package app.logging;

import java.util.Arrays;

import log.LogPriority;

import runtime.Intrinsics;

import text.StringUtils;

public final class TagFilteredLogTree extends UnimplementedLogTree {
    @Override
    public final void log(LogPriority priority, String message, String tag, Throwable th, Object... args) {
        Intrinsics.checkParameter(priority, "priority");
        Intrinsics.checkParameter(message, "message");
        Intrinsics.checkParameter(args, "args");
        if (tag == null ? false : StringUtils.contains(tag, null, false)) {
            super.log(priority, message, tag, th, Arrays.copyOf(args, args.length));
        }
    }
}
