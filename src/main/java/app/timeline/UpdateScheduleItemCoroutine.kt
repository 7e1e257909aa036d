/*
 * Rebinds a TimelineItemView to an event by calling setup with the timeline's current editingInfo,
 * lifecycle scope, timezone provider and click handlers. The timeline's long-click handler serves
 * as the item's my-schedule click action.
 */
package app.timeline

import com.allevan.event.scheduleItem.ui.timeline.TimelineView

suspend fun TimelineItemView.UpdateScheduleItemCoroutine(item: EventData, timelineView: TimelineView) {
    timelineView.editingInfo
        .let {
            setup(
                item = item,
                editingInfo = it,
                lifecycleScope = timelineView.lifecycleScope,
                timezoneProvider = timelineView.timezoneProvider,
                onItemClicked = timelineView.onItemClicked,
                onMyScheduleClicked = timelineView.onItemLongClicked
            )
        }
}
