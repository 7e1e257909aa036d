package reminders

import kotlinx.serialization.Serializable

/** The choices of the reminders screen: its title and the intervals (minutes before an item starts) offered. */
@Serializable
data class RemindersSettings(
    val title: String = "event.schedule.reminders.title",
    val intervals: List<Int> = listOf(5, 15, 30, 60),
)
