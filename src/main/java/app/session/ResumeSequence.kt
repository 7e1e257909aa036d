/*
 * Resume, stopping pause, then resume again; a null pause request or deferred just skips that
 * wait.
 */
package app.session

import kotlinx.coroutines.async

suspend fun ConcreteSessionManager.resumeSequence() {

    // resume, pause, then resume again, awaiting each step in turn
    val fastResume = scope.async(block = ResumeTask(this@resumeSequence))
    fastResume.await()

    requestPause(stop = true)?.deferred?.await()

    val resumeInstance = scope.async(block = ResumeTask(this@resumeSequence))
    resumeInstance.await()
}
