@file:Suppress("ClassName", "UNCHECKED_CAST")

package kotlinx.coroutines.flow

/** R8 name of the flow that `catch` makes: [upstream], with [action] run on the error that ends it. */
class l(upstream: Flow<*>, action: Function3<*, *, *, *>) :
    Flow<Any?> by (upstream as Flow<Any?>).catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)
