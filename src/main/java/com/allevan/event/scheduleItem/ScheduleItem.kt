package com.allevan.event.scheduleItem

/**
 * A schedule item as the schedule lists it: its texts and pictures, its first tag, and the stage it is on (its
 * [locations] are the stage's name).
 */
data class ScheduleItem(
    val id: Long,
    val name: String,
    val subtitle: String?,
    val description: String?,
    val pictures: List<String>,
    val tagId: String?,
    val locations: List<String>,
    val stageId: Long?,
    val stageOrder: Int?,
) {
    val title: String get() = name
}
