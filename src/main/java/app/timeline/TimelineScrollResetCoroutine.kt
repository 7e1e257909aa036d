/*
 * After a 100 ms pause, restarts the timeline update job and applies the saved horizontal and
 * vertical scroll offsets. It then resets both saved offsets to 0.
 */
package app.timeline

import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.allevan.event.scheduleItem.ui.timeline.TimelineView.Companion.launchUpdateJob
import kotlinx.coroutines.delay

suspend fun TimelineScrollResetCoroutine(timelineView: TimelineView) {
    delay(100)
    timelineView.launchUpdateJob()
    timelineView.binding.horizontalScrollView.scrollX = timelineView.savedScrollX
    timelineView.binding.verticalScrollView.scrollY = timelineView.savedScrollY
    timelineView.savedScrollX = 0
    timelineView.savedScrollY = 0
}
