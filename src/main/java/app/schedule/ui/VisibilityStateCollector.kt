/*
 * Drives which of the schedule screen's views are shown from the latest visibility state. In
 * timeline mode timelineVisible decides whether content is shown, and otherwise visible does,
 * while the date picker always follows visible. When nothing is shown, the empty view's title,
 * subtitle and image are filled first, with texts chosen by mode. The recycler, timeline and empty
 * view are then toggled so exactly one of them is VISIBLE.
 */
package app.schedule.ui

import android.view.View
import images.loadImage
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.collectLatest
import translation.translate

/**
 * Collect visibility state and update the schedule list UI visibility.
 */
internal suspend fun ScheduleListFragment.collectVisibilityState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // A newer state replaces the one being applied, so the views always reflect the latest
        // emission.
        visibilityState.collectLatest { state ->
            val visible = if (state.isTimeline) state.timelineVisible else state.visible

            // Update date picker visibility
            binding.scheduleListDatePicker.visibility = if (state.visible) View.VISIBLE else View.GONE

            if (!visible) {
                // Show empty state
                val emptyTitle: String
                val emptyMessage: String
                // My-schedule takes priority over the mode, so its empty texts are used even when
                // the timeline is active.
                if (viewModel.isMySchedule.value) {
                    emptyTitle = translator.translate("event.schedule.myschedule.empty.title")
                    emptyMessage = translator.translate("event.schedule.myschedule.empty.subtitle")
                } else if (state.isTimeline) {
                    emptyTitle = translator.translate("event.schedule.timeline.empty.title")
                    emptyMessage = translator.translate("event.schedule.timeline.empty.subtitle")
                } else {
                    emptyTitle = translator.translate("event.schedule.fullschedule.empty.title")
                    emptyMessage = translator.translate("event.schedule.fullschedule.empty.subtitle")
                }
                // In timeline mode the timeline's own empty image is used. If that is null, the
                // mode is not timeline, or there is no timeline data, the layout-wide
                // emptyImageUrl is used instead.
                val emptyImageUrl = layoutData.timeline?.let {
                    if (state.isTimeline) it.emptyImageUrl else null
                } ?: layoutData.emptyImageUrl

                // The image load gets the view lifecycle scope rather than this collection's
                // coroutine.
                val scope = viewLifecycleOwner.lifecycleScope
                binding.scheduleListEmpty.binding.tvEmptyScheduleTitle.text = emptyTitle
                binding.scheduleListEmpty.binding.tvEmptyScheduleSubtitle.text = emptyMessage
                binding.scheduleListEmpty.binding.ivEmptySchedule.loadImage(emptyImageUrl, scope)
            }

            // Update recycler visibility
            binding.scheduleListRecycler.visibility = if (visible && !state.isTimeline) View.VISIBLE else View.GONE
            // The timeline is hidden with INVISIBLE rather than GONE, so it keeps its layout
            // space, unlike the recycler and the empty view.
            binding.scheduleListTimeline.visibility = if (visible && state.isTimeline) View.VISIBLE else View.INVISIBLE
            binding.scheduleListEmpty.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }
}
