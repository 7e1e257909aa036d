package app.channels

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this producer's channel is closed, then invokes [block].
 * [block] also runs when the wait fails or is cancelled.
 */
suspend fun ProducerScope<*>.awaitClose(
    block: () -> Unit = {},
) {
    // Only the producer's own coroutine may wait here; any other caller fails before a close
    // handler is registered.
    if (coroutineContext[Job] !== this) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                // Closing the channel ends the wait.
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}
