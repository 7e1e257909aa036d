package app.session

import com.allevan.interfacekit.navigation.route.Route
import fa.MainNavigation
import fe.SessionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import logging.Logger

/**
 * The app session: active while the main activity is resumed; a pause runs as a task that a resume stops.
 */
class ConcreteSessionManager(
    val scope: CoroutineScope,
    val logger: Logger,
    private val mainNavigation: MainNavigation
) : SessionHandler {

    /** A pause (or the stop of one) in progress. */
    class PauseRequest(val deferred: Deferred<Unit>)

    val active = MutableStateFlow(false)
    private var pending: PauseRequest? = null

    /** Starts a pause unless one runs; with [stop], stops the running pause instead and answers its stop. */
    @Synchronized
    fun requestPause(stop: Boolean): PauseRequest? {
        val running = pending
        if (stop) {
            pending = null
            return running?.let { PauseRequest(scope.async { it.deferred.cancelAndJoin() }) }
        }
        if (running != null) {
            return null
        }
        return PauseRequest(scope.async { active.value = false }).also { pending = it }
    }

    override suspend fun pause() = pauseSequence()

    override suspend fun resume() = resumeSequence()

    override suspend fun navigate(route: Route) = mainNavigation.navigate(route)
}

/** The resume step of [resumeSequence]: the session becomes active. */
class ResumeTask(private val manager: ConcreteSessionManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.active.value = true
    }
}
