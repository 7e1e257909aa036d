package schedule2

import app.detail.DetailViewData
import com.allevan.event.scheduleItem.ScheduleItem
import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import entries.ScheduleEntry
import schedule.ScheduleItemEntity
import timing.TimeSlot

/** The entry's schedule item. */
val ScheduleEntry.item: ScheduleItem get() = scheduleItem

/** The entry's time. */
val ScheduleEntry.time: TimeSlot get() = timeSlot

/** The stored item's first tag that names a tag of the event's tags by its id (a number). */
val ScheduleItemEntity.tagId: String? get() = tags.firstOrNull { it.toLongOrNull() != null }

/** A detail's view data, by the names the view models give its parts. */
fun DetailViewData(
    id: Long,
    title: String?,
    subTitle: String?,
    description: CharSequence?,
    picture: String?,
    content: List<ScheduleItemViewData>,
    shareId: String?,
): DetailViewData = DetailViewData(id, title, subTitle, description, picture, content, shareId)
