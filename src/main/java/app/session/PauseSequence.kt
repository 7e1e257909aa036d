/*
 * Requests a non-stopping pause between two warnings, waiting for any returned pause task.
 */
package app.session

import logging.Logger

suspend fun ConcreteSessionManager.pauseSequence() {
    Logger.warn(logger, "starting pause")

    // awaits the pause task, if one was started
    requestPause(stop = false)?.deferred?.await()

    Logger.warn(logger, "pause done")
}
