package logging;

import log.LogPriority;

/**
 * Writes a log line; the statics are the Java forms of the level helpers in LoggerKt.
 */
public interface Logger {
    void log(LogPriority priority, String message, String tag, Throwable th, Object... args);

    /** Logs the message at ERROR. */
    default void error(String message) {
        log(LogPriority.ERROR, message, null, null);
    }

    static void log(Logger logger, String message, Throwable th, Object[] args, int defaults) {
        logger.log(LogPriority.ERROR, message, null, th, args);
    }

    static void log(Logger logger, String message) {
        logger.log(LogPriority.ERROR, message, null, null);
    }

    static void error(Logger logger, String message, Throwable th, Object[] args, int defaults) {
        logger.log(LogPriority.ERROR, message, null, th, args);
    }

    static void warn(Logger logger, String message, Throwable th, Object[] args, int defaults) {
        logger.log(LogPriority.WARN, message, null, th, args);
    }

    static void warn(Logger logger, String message) {
        logger.log(LogPriority.WARN, message, null, null);
    }

    static void warn(Logger logger, String message, Throwable th) {
        logger.log(LogPriority.WARN, message, null, th);
    }

    static void info(Logger logger, String message, Throwable th, Object[] args, int defaults) {
        logger.log(LogPriority.INFO, message, null, th, args);
    }

    static void info(Logger logger, String message, Object[] args) {
        logger.log(LogPriority.INFO, message, null, null, args);
    }

    static void debug(Logger logger, String message, Throwable th, Object[] args, int defaults) {
        logger.log(LogPriority.DEBUG, message, null, th, args);
    }

    /** Writes the text, UTF-8, as the whole content of the file (an R8-merged kotlin.io helper under this name). */
    static void writeText(java.io.File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    static void debug(Logger logger, String message) {
        logger.log(LogPriority.DEBUG, message, null, null);
    }

    static void error(Logger logger, String message, Throwable th) {
        logger.log(LogPriority.ERROR, message, null, th);
    }

    /** The network helper that R8 merged into this class: common.CommonExtensions.fetchFlow with a whole request. */
    static kotlinx.coroutines.flow.Flow fetchFlow(app.download.HttpClient client, app.download.UrlRequest request,
            kotlinx.serialization.KSerializer serializer, kotlinx.serialization.json.Json json, java.time.Duration timeout) {
        return common.CommonExtensions.fetchFlow(client, request, serializer, json, timeout);
    }
}
