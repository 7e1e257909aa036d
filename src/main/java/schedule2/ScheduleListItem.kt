package schedule2

import timing.TimeSlot

/** A row of the schedule list: a schedule item at one of its times, a day's header, or a section of widgets. */
sealed class ScheduleListItem {
    /**
     * A schedule item at [time]: its [title], its tag ([tagId], [tag] and its label colour [tagBgColor]), the stage
     * it is on ([locations]) and whether the user keeps it ([isFavourite]: it is in my schedule).
     */
    data class ScheduleRowItem(
        @JvmField val id: Long,
        val title: String,
        val time: TimeSlot,
        val tagId: String?,
        val tag: String?,
        val tagBgColor: Int?,
        val locations: String,
        val isFavourite: Boolean,
        val stageId: Long? = null,
        val stageOrder: Int? = null,
    ) : ScheduleListItem() {
        val times: TimeSlot get() = time
        val name: String get() = title
        val stageLabel: String? get() = locations.ifEmpty { null }
        val isInMySchedule: Boolean get() = isFavourite
    }

    /** The widgets shown before the row at [position] (counted without headers). */
    data class SectionHeaderItem(val position: Int, val widgets: List<Widgets>) : ScheduleListItem()

    /** The header of a day. */
    data class DateHeaderItem(val date: String) : ScheduleListItem()
}
