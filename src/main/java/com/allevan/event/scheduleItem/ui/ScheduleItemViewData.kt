package com.allevan.event.scheduleItem.ui

import timing.TimeSlot

/**
 * A schedule item as a detail shows it: its name and the stage it is on; its times, its tag, and whether it is in
 * my schedule.
 */
data class ScheduleItemViewData(
    val id: Long,
    val name: String,
    val stage: String?,
    val timeSlots: List<TimeSlot> = emptyList(),
    val tag: String? = null,
    val isInMySchedule: Boolean = false,
)
