/*
 * The JVM class is named LoggerKt so Java code can call these helpers. The statics on Logger
 * mirror them. log and error both write at ERROR, and none of these helpers sets a tag.
 */
@file:JvmName("LoggerKt")

package logging

import log.LogPriority

fun Logger.log(message: String, th: Throwable? = null, vararg args: Any?) =
    log(LogPriority.ERROR, message, null, th, *args)

fun Logger.error(message: String, th: Throwable? = null, vararg args: Any?) =
    log(LogPriority.ERROR, message, null, th, *args)

fun Logger.warn(message: String, th: Throwable? = null, vararg args: Any?) =
    log(LogPriority.WARN, message, null, th, *args)

fun Logger.info(message: String, th: Throwable? = null, vararg args: Any?) =
    log(LogPriority.INFO, message, null, th, *args)

fun Logger.debug(message: String, th: Throwable? = null, vararg args: Any?) =
    log(LogPriority.DEBUG, message, null, th, *args)
