package logs

import log.LogPriority

/**
 * Where log lines are written.
 */
interface LogTarget {
    fun log(priority: LogPriority, message: String, tag: String?, th: Throwable?, vararg args: Any?)
}
