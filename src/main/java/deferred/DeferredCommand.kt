package deferred

import com.allevan.core.deferredcommand.DeferredCommandKey
import com.allevan.core.deferredcommand.DeferredCommandState

/** Runs the kept commands of its kind: answers the states to keep (none: the command is done or dropped). */
interface DeferredCommand {
    val key: DeferredCommandKey

    suspend fun execute(state: DeferredCommandState): Set<DeferredCommandState>
}
