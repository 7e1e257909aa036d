package com.allevan.event.scheduleItem

import com.allevan.event.scheduleItem.data.MyScheduleEditingInfo
import com.allevan.interfacekit.filtering.FilteringInfo
import com.allevan.interfacekit.navigation.route.Route
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import layoutdata.LayoutData
import reminders.RemindersSettings
import schedule2.Collection

/**
 * What the schedule list ("Schedule") shows: its [title]; the timeline mode where [timeline] is configured; the
 * reminders button's screen; widget sections; a search button opening [search]'s target; the image of the empty
 * list; how items are added to my schedule ([editingInfo]); the list's filters; its screen name.
 */
@Serializable
data class ScheduleLayoutData(
    val title: String? = null,
    val timeline: Timeline? = null,
    val reminders: Reminders? = null,
    val widgets: List<Collection>? = null,
    val search: Search? = null,
    val emptyImageUrl: String? = null,
    val editingInfo: MyScheduleEditingInfo? = null,
    val filteringInfo: FilteringInfo? = null,
    val analytics: Analytics = Analytics(),
) : LayoutData {
    override fun toJson() = Json.encodeToString(serializer(), this)

    /**
     * The timeline: shown while [enabled]; an item without an end lasts [durationMinutes]; one screen width holds
     * [durationRatio] minutes; [emptyImageUrl] is its empty state's image.
     */
    @Serializable
    data class Timeline(
        val enabled: Boolean = true,
        val durationMinutes: Int = 60,
        val durationRatio: Int = 180,
        val emptyImageUrl: String? = null,
    )

    @Serializable
    data class Reminders(val settings: RemindersSettings? = null)

    @Serializable
    data class Search(@JvmField val target: Route)

    @Serializable
    data class Analytics(val name: String = "schedule")
}
