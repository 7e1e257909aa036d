/*
 * Refreshes a TimelineView's current-time indicator and then schedules the next refresh. If now
 * falls inside the timeline, it repositions the existing indicator or builds a new one. A new
 * indicator is a line and an image in the primary layout plus a line in the secondary layout,
 * tagged with the view's header, spacer and anchor ids. If now falls outside, it removes those
 * views. Every run updates the background panels, waits a minute and calls launchUpdateJob.
 */
package app.timeline

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.essence.fest.R
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.allevan.event.scheduleItem.ui.timeline.TimelineView.Companion.launchUpdateJob
import com.allevan.event.scheduleItem.ui.timeline.TimelineView.Companion.updateBackgroundPanels
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun TimelineCursorCoroutine(timelineView: TimelineView) {
    val now = timelineView.currentTimeOf()
    // Both comparisons are strict, so a time exactly equal to startDate or endDate counts as
    // outside the timeline.
    val isNowInTimeline = timelineView.startDate.isBefore(now) && timelineView.endDate.isAfter(now)

    // The presence of the anchor view decides whether the indicator views are treated as already
    // built.
    val anchorView = timelineView.findViewById<View>(timelineView.anchorViewId)
    if (isNowInTimeline) {
        if (anchorView != null) {
            timelineView.updateIndicatorMargins()
        } else {
            val headerId = timelineView.headerViewId
            val spacerId = timelineView.spacerId
            val anchorId = timelineView.anchorViewId
            val width = timelineView.timeIndicatorWidth

            View(timelineView.context).apply {
                id = headerId
                setBackgroundColor(timelineView.colors.timeIndicatorColor())
                layoutParams = ConstraintLayout.LayoutParams(width, 0)
                    .apply {
                        h = 0
                        k = 0
                        q = 0
                    }
            }.also(timelineView.binding.primaryLayout::addView)

            // Indicator image centred horizontally on the line above
            ImageView(timelineView.context).apply {
                id = spacerId
                setImageResource(R.drawable.timeline_time_indicator)
                imageTintList = ColorStateList.valueOf(timelineView.colors.timeIndicatorColor())
                layoutParams = ConstraintLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    h = 0
                    q = headerId
                    s = headerId
                }
            }.also(timelineView.binding.primaryLayout::addView)

            View(timelineView.context).apply {
                id = anchorId
                setBackgroundColor(timelineView.colors.timeIndicatorColor())
                layoutParams = ConstraintLayout.LayoutParams(width, 0).apply {
                    h = 0
                    k = 0
                    q = 0
                }
            }.also(timelineView.binding.secondaryLayout::addView)

            // Posted instead of called directly, so the margin update runs on a later UI-thread
            // pass after the new views have been added.
            timelineView.post {
                timelineView.updateIndicatorMargins()
            }
        }
    } else if (anchorView != null) {
        // Each view is looked up again by id and removed from the layout it was added to; one that
        // cannot be found is skipped.
        timelineView.findViewById<View>(timelineView.anchorViewId)
            ?.let(timelineView.binding.secondaryLayout::removeView)
        timelineView.findViewById<View>(timelineView.headerViewId)
            ?.let(timelineView.binding.primaryLayout::removeView)
        timelineView.findViewById<View>(timelineView.spacerId)
            ?.let(timelineView.binding.primaryLayout::removeView)
    }
    timelineView.updateBackgroundPanels()
    // 60.seconds converts to 60000 ms, so the indicator moves at most once a minute.
    delay(60.seconds.inWholeMilliseconds)
    timelineView.launchUpdateJob()
}
