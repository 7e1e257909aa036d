/*
 * Wraps a suspending block in a flow that reports the block's outcome and tags any failure with
 * the config source it concerns.
 */
package app.config

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.content.ExecuteResult

class TryContentRecipeExecute(
    private val block: suspend () -> Unit,
    private val configSource: ConfigSource,
) {
    // Emits null on success, or a failure wrapping whatever the block threw
    operator fun invoke(): Flow<ExecuteResult?> = flow {
        val result: ExecuteResult? = try {
            // The block runs again on every collection, because a flow builder starts over for
            // each collector.
            block()
            null
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            ExecuteResult.Failure(error, configSource)
        }
        emit(result)
    }
}
