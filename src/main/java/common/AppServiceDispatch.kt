/** Runs a flow on the dispatcher of an AppService. */
@file:JvmName("AppServiceDispatchKt")
package common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import services.AppService

fun <T> Flow<T>.dispatchOn(service: AppService): Flow<T> = flowOn(service.dispatcher)
