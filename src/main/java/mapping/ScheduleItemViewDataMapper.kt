/*
 * Builds a schedule item's view data: the id and name come from the item, the stage and time slots
 * from the detail, and the tag name is null when no tag is given.
 */
package mapping

import com.allevan.event.scheduleItem.ui.ScheduleItemViewData
import itemdetails.ItemDetail
import schedule.ScheduleItemEntity
import tags.Tag

/** A schedule item as a detail shows it. */
object ScheduleItemViewDataMapper {
    fun toViewData(item: ScheduleItemEntity, detail: ItemDetail, tag: Tag?, isInMySchedule: Boolean) =
        ScheduleItemViewData(item.id, item.name, detail.stage, detail.timeSlots, tag?.name, isInMySchedule)
}
