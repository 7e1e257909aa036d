package logs

/**
 * The targets that every log line goes to.
 */
class LoggerRegistry {
    val targets: MutableList<LogTarget> = ArrayList()
}
