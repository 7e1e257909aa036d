package flowutil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest value of each of [flows], as a list in their order, once each has emitted one. */
fun mergeFlows(flows: List<Flow<Any?>>): Flow<List<Any?>> = combine(flows) { it.toList() }
