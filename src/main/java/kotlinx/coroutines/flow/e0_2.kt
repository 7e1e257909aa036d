@file:Suppress("ClassName")

package kotlinx.coroutines.flow

/** R8 name of the flow that `filterNotNull` makes: the values of [upstream] that are not null. */
class e0_2<T : Any>(upstream: Flow<T?>) : Flow<T> by upstream.filterNotNull()
