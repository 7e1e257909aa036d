package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** The first value the flow gives (a request's answer). */
suspend fun <T> Flow<T>.firstResult(): T = first()
