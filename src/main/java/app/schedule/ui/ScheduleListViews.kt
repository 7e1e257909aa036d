package app.schedule.ui

import android.graphics.drawable.Drawable
import android.widget.ImageButton
import app.timeline.EventData
import com.allevan.event.scheduleItem.ui.timeline.TimelineView
import com.allevan.interfacekit.ui.views.navigationcontrols.KibaToolbar
import filtering.FilteringBar
import filtering.FilteringBarData
import java.time.ZonedDateTime
import logging.Logger
import resolution.DependencyResolver
import app.metrics.MetricsLifecycle
import com.allevan.interfacekit.filtering.FilteringPredicate
import filtering2.StateFilteringHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import registration.Parameters

/**
 * Places a button showing [image] on [side] at [position] (replacing the one there), described by [title]; a tap
 * runs [onClick].
 */
fun KibaToolbar.setRightButton(title: String?, image: Drawable, position: Int, side: KibaToolbar.Side, onClick: () -> Unit) {
    val buttons = buttons(side)
    val button = buttons.findViewWithTag<ImageButton>(REMINDERS_BUTTON) ?: ImageButton(context).also {
        it.tag = REMINDERS_BUTTON
        buttons.addView(it, position.coerceIn(0, buttons.childCount))
    }
    button.setImageDrawable(image)
    button.contentDescription = title ?: context.getString(com.essence.fest.R.string.schedule_reminders)
    button.setOnClickListener { onClick() }
}

private const val REMINDERS_BUTTON = "remindersButton"

/** The filters in force, as the date bar narrows its days with them. */
fun StateFilteringHandler.activeFilters(): Flow<FilteringPredicate?> = stateFlow().map { it.predicate }

/** The program's analytics, as the schedule's jobs send their events to it. */
val DependencyResolver.analytics: MetricsLifecycle get() = resolve(MetricsLifecycle::class, Unit, Parameters()) as MetricsLifecycle

/** Shows [items] on the timeline. */
fun TimelineView.setItems(items: List<EventData>) = updateEvents(ArrayList(items))

/** Shows [data]'s filters (none: the bar is hidden). */
fun FilteringBar.setFilters(data: FilteringBarData?) = setData(data)

/** The program's logger, as the schedule's jobs tag their lines. */
fun DependencyResolver.loggerTag(): Logger = logger

/** Logs an error with its cause. */
fun Logger.error(message: String, throwable: Throwable?) = Logger.error(this, message, throwable)

/** A timeline event, by the names the schedule list gives its parts. */
fun EventData(
    id: Long,
    name: String,
    stageId: Long?,
    stageLabel: String?,
    stageOrder: Int?,
    isInMySchedule: Boolean,
    startDate: ZonedDateTime,
    endDate: ZonedDateTime?,
): EventData = EventData(id, name, stageId, stageLabel, stageOrder, isInMySchedule, startDate, endDate)
