package log;

/**
 * The level of a log line, mapped onto android.util.Log's levels.
 */
public enum LogPriority {
    DEBUG(android.util.Log.DEBUG),
    INFO(android.util.Log.INFO),
    WARN(android.util.Log.WARN),
    ERROR(android.util.Log.ERROR);

    public final int level;

    LogPriority(int level) {
        this.level = level;
    }
}
