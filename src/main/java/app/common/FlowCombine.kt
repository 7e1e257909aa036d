@file:JvmName("FlowCombine")

package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Collects every flow at once and, once each has emitted, runs [transform] on the latest values (in flow order) each
 * time one of them emits. No flows: nothing is emitted.
 */
suspend fun <R, T> combine(
    flows: Array<out Flow<T>>,
    collector: FlowCollector<R>,
    arrayFactory: () -> Array<T?>,
    transform: suspend FlowCollector<R>.(Array<T>) -> Unit,
) {
    if (flows.isEmpty()) return
    val latest = arrayFactory()
    val seen = BooleanArray(flows.size)
    channelFlow {
        flows.forEachIndexed { index, flow -> launch { flow.collect { send(IndexedValue(index, it)) } } }
    }.collect { (index, value) ->
        latest[index] = value
        seen[index] = true
        @Suppress("UNCHECKED_CAST")
        if (seen.all { it }) collector.transform(latest.copyOf() as Array<T>)
    }
}
