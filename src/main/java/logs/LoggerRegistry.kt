package logs

import log.LogPriority
import logging.Logger

/**
 * The program's logger: every log line goes to each of its targets.
 */
class LoggerRegistry : Logger {
    val targets: MutableList<LogTarget> = ArrayList()

    override fun log(priority: LogPriority, message: String, tag: String?, th: Throwable?, vararg args: Any?) {
        val all = synchronized(targets) { targets.toList() }
        for (target in all) {
            target.log(priority, message, tag, th, *args)
        }
    }
}
