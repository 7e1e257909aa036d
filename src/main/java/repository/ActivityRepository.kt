package repository

import schedule.ScheduleItemEntity
import timeslot.TimeSlotEntity

/** The activities' schedule as the event database in use holds it. */
interface ActivityRepository {
    /** The schedule item [id] with its time slots; null where the database in use has none. */
    suspend fun scheduledItem(id: Long): ScheduledItem?

    data class ScheduledItem(val item: ScheduleItemEntity, val timeSlots: List<TimeSlotEntity>)
}
