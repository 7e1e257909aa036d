package com.allevan.event.scheduleItem

/**
 * A schedule item as the schedule lists it: its texts and pictures, its tags, and the stage it is on (its
 * [locations] are the stage's name).
 */
data class ScheduleItem(
    val id: Long,
    val name: String,
    val subtitle: String?,
    val description: String?,
    val pictures: List<String>,
    val tags: List<String>,
    val locations: List<String>,
    val stageId: Long?,
    val stageOrder: Int?,
) {
    val title: String get() = name

    /** The first tag that names a tag of the event's tags by its id (a number). */
    val tagId: String? get() = tags.firstOrNull { it.toLongOrNull() != null }
}
