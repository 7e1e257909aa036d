/*
 * Wraps a suspending block in a flow that reports the block's outcome and tags any failure with
 * the config source it concerns.
 */
package app.config

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.content.ExecuteResult

class TryContentRecipeExecute(
    private val block: suspend () -> Unit,
    private val configSource: ConfigSource,
) {
    // Emits null on success, or a failure wrapping whatever the block or the emit threw
    operator fun invoke(): Flow<ExecuteResult?> = flow {
        try {
            // The block runs again on every collection, because a flow builder starts over for
            // each collector.
            block()
            emit(null)
        } catch (error: Throwable) {
            emit(ExecuteResult.Failure(error, configSource))
        }
    }
}
