package com.allevan.event.scheduleItem.ui

/** A schedule item as a detail shows it: its name and the stage it is on. */
data class ScheduleItemViewData(val id: Long, val name: String, val stage: String?)
