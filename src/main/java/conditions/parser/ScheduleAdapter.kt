package conditions.parser

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The negation of a Boolean flow (NotPredicate's flow). */
class ScheduleAdapter(flow: Flow<Boolean>) : Flow<Boolean> by flow.map({ !it })
