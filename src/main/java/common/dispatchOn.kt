/** Invented name of kotlinx.coroutines.flow.flowOn (FlowKt); hands on to it. */
@file:JvmName("DispatchOnKt")
package common

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

fun <T> Flow<T>.dispatchOn(context: CoroutineContext): Flow<T> = flowOn(context)
