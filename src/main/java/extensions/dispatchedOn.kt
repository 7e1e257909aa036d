/** Invented name of kotlinx.coroutines.flow.flowOn (FlowKt); hands on to it. */
@file:JvmName("DispatchedOnKt")
package extensions

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

fun <T> Flow<T>.dispatchedOn(context: CoroutineContext): Flow<T> = flowOn(context)
