/*
 * Sends log entries to a crash reporter that is resolved lazily on first write through
 * CrashlyticsProvider. Only priority and message are null-checked; report is called without the
 * message, tag or throwable.
 */
package app.logging;

import core.LazyValue;

import log.LogPriority;

import reporting.CrashReporter;

import runtime.Intrinsics;

public final class CrashlyticsLogTree extends BaseLogTree {
    public static final LoggerCompanion Companion = new LoggerCompanion();
    /**
     * Resolution is deferred so the reporter is looked up from the container only when the first
     * entry is written.
     */
    public final LazyValue logger = new LazyValue<>(CrashlyticsProvider.INSTANCE);

    @Override
    public final void write(LogPriority priority, String message, String tag, Throwable th) {
        Intrinsics.checkParameter(priority, "priority");
        Intrinsics.checkParameter(message, "message");
        ((CrashReporter) this.logger.getValue()).report();
    }

    public static final class LoggerCompanion {
    }
}
