package itemdetails

import kotlinx.coroutines.flow.Flow
import timing.TimeSlot

/** A schedule item's details: the stage it is on and its times. */
data class ItemDetail(val stage: String?, val timeSlots: List<TimeSlot>)

/** The details of schedule items, as the event data in use holds them. */
interface DetailSource {
    fun observeDetail(scheduleItemId: Long): Flow<ItemDetail>
}
