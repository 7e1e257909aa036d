@file:Suppress("ClassName", "UNCHECKED_CAST")

package kotlinx.coroutines.flow

/** R8 name of the flow that `onEach` makes: [upstream], with [action] run on each value before it goes on. */
class f0_2(upstream: Flow<*>, action: Function2<*, *, *>) :
    Flow<Any?> by (upstream as Flow<Any?>).onEach(action as suspend (Any?) -> Unit)
