package collections

import kotlinx.coroutines.flow.StateFlow

/** A set of ids the user collects, such as "my activities" or the schedule items of "my schedule". */
interface ActivityCollection {
    val ids: StateFlow<Set<Long>>

    fun add(id: Long)

    fun remove(id: Long)
}
