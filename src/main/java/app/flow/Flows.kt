@file:JvmName("Flows")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Collects this flow to its end, its values unused. */
suspend fun Flow<*>.collectAll() = collect()
