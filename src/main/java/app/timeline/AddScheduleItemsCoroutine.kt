/*
 * Hands this timeline's editing info, scope, time zone and click handlers to one item view's
 * suspending setup.
 */
package app.timeline

import com.allevan.event.scheduleItem.ui.timeline.TimelineView

internal suspend fun TimelineView.setupScheduleItem(view: TimelineItemView, item: EventData) {
	view.setup(
		item,
		editingInfo,
		lifecycleScope,
		timezoneProvider,
		onItemClicked,
		onItemLongClicked
	)
}
