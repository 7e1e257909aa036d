package timing

import java.time.ZonedDateTime

/** When a schedule item takes place: its [day] (the start of the event day) and its start and end. */
data class TimeSlot(val id: Long, val day: ZonedDateTime?, val startDate: ZonedDateTime?, val endDate: ZonedDateTime?)
