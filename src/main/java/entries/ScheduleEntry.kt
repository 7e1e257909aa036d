package entries

/** A schedule item at one of its times, under the name the schedule list uses. */
typealias ScheduleEntry = schedule3.ScheduleEntry
