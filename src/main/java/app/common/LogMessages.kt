@file:JvmName("LogMessages")

package app.common

import logging.Logger
import logging.error
import logging.info

/** Logs [message] at info level. */
fun Logger.logInfo(message: String) = info(message)

/** Logs [message] at error level. */
fun Logger.logError(message: String) = error(message)
