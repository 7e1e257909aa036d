package schedule2

import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import app.widget2.WidgetRepository
import collections.ActivityCollection
import com.allevan.event.recipe.EventConfiguration
import com.allevan.interfacekit.filtering.FilteringPredicate
import entries.ScheduleEntry
import filtering2.StateFilteringHandler
import image.service.ImageService
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import reminderdata.ReminderRepository
import tags.TagSource
import timezone.TimezoneProvider
import translation.KeyTranslator

/**
 * The schedule list's state: the schedule of the event data in use, narrowed to the selected day, to my schedule
 * while that is shown ([toggleState]) and by the list's filters; the rows it shows last ([items]).
 */
class ScheduleListViewModel(
    val repository: ScheduleSource,
    val favourites: ActivityCollection,
    val translator: KeyTranslator,
    val zoneProvider: TimezoneProvider,
    val imageService: ImageService,
    val remindersRepository: ReminderRepository,
    val widgetRepository: WidgetRepository,
    val filters: StateFilteringHandler,
) : ViewModel() {
    /** What the list is narrowed to, besides the filters. */
    data class Selection(val isMySchedule: Boolean, val mySchedule: Set<Long>, val date: ZonedDateTime?)

    /** Whether my schedule is shown instead of the whole schedule. */
    @JvmField
    val toggleState = MutableStateFlow(false)

    val isMySchedule: StateFlow<Boolean> get() = toggleState

    val isMyScheduleSelected: Flow<Boolean> get() = toggleState

    val selectedDate = MutableStateFlow<ZonedDateTime?>(null)

    /** The rows shown last. */
    @JvmField
    var items: List<ScheduleListItem> = emptyList()

    var sections: List<ScheduleListItem>
        get() = items
        set(value) {
            items = value
        }

    /** The widget sections, made once. */
    var widgetCache: Map<Int, List<Widgets>>? = null

    val source: TagSource get() = repository

    val scheduleFlow: Flow<Selection> = combine(toggleState, favourites.ids, selectedDate) { my, ids, date -> Selection(my, ids, date) }

    private var entriesByDay: Map<ZonedDateTime, List<ScheduleEntry>> = emptyMap()

    /** The days the schedule (my schedule, while it is shown) has entries on. */
    fun scheduleDates(): Flow<List<ZonedDateTime>> =
        combine(repository.itemsFlow(), toggleState, favourites.ids) { entries, my, ids ->
            entries.filter { !my || it.item.id in ids }.filter { it.time.day != null }.groupBy { it.time.day!! }
        }.map { byDay ->
            entriesByDay = byDay
            byDay.keys.toList()
        }

    /** The filters in force: their predicate over the items' tags, or null for all items. */
    fun filterFlow(): Flow<FilteringPredicate?> = filters.stateFlow().map { it.predicate }

    /** The days of [dates] with an entry that [filter] lets through. */
    fun filterDates(dates: List<ZonedDateTime>, filter: FilteringPredicate?): List<ZonedDateTime> =
        dates.filter { day -> entriesByDay[day].orEmpty().any { matches(it, filter) } }

    /** Whether [filter] lets [entry] through (a filter that does not test tags lets everything through). */
    fun matches(entry: ScheduleEntry, filter: FilteringPredicate?): Boolean =
        (filter as? FilteringPredicate.BaseFilteringPredicate)?.predicate()?.test(entry.item.tags) ?: true

    /** The reminders button's image of [configuration]: null without reminders or an image. */
    suspend fun remindersIcon(configuration: EventConfiguration?): Drawable? =
        flow<Any?> { RemindersIconFlow(this@ScheduleListViewModel)(this, configuration) }.first() as Drawable?
}

/** The ids of the items in my schedule. */
fun ActivityCollection.favouriteIds(): Set<Long> = ids.value
