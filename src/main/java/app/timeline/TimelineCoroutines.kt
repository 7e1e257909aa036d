package app.timeline

import androidx.constraintlayout.widget.ConstraintLayout
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutine the timeline's layout launches for each card: sets the card up (setupScheduleItem). */
class AddScheduleItemsCoroutine(
    private val view: TimelineItemView,
    private val item: EventData,
    private val timelineView: TimelineView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = timelineView.setupScheduleItem(view, item)
}

/** The coroutine the timeline launches once laid out: restores the scroll and starts the now-indicator. */
class TimelineScrollResetCoroutine(
    private val timelineView: TimelineView,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = app.timeline.TimelineScrollResetCoroutine(timelineView)
}

/** R8 names of ConstraintLayout.LayoutParams' constraints, as the now-indicator sets them. */
internal var ConstraintLayout.LayoutParams.h: Int
    get() = topToTop
    set(value) { topToTop = value }

internal var ConstraintLayout.LayoutParams.k: Int
    get() = bottomToBottom
    set(value) { bottomToBottom = value }

internal var ConstraintLayout.LayoutParams.q: Int
    get() = startToStart
    set(value) { startToStart = value }

internal var ConstraintLayout.LayoutParams.s: Int
    get() = endToEnd
    set(value) { endToEnd = value }
