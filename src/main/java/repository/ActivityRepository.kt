package repository

import schedule.ScheduleItemEntity
import stage.StageEntity
import timeslot.TimeSlotEntity

/** The activities' schedule as the event database in use holds it. */
interface ActivityRepository {
    /** The schedule item [id] with its time slots; null where the database in use has none. */
    suspend fun scheduledItem(id: Long): ScheduledItem?

    /** The schedule items of the activity [activityId], each with its stage; none where the database in use has none. */
    suspend fun scheduleItems(activityId: Long): List<StagedItem>

    data class ScheduledItem(val item: ScheduleItemEntity, val timeSlots: List<TimeSlotEntity>)

    data class StagedItem(val item: ScheduleItemEntity, val stage: StageEntity?)
}
