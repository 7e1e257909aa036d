package app.schedule.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import di.resolver
import core.isSameDay
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * Job responsible for collecting date data and updating UI state.
 */
class CollectDateDataJob(private val fragment: ScheduleListFragment) {

    /**
     * Collection runs only while the fragment is at least STARTED. Dropping below STARTED cancels
     * it, and a fresh collector starts on the next start.
     */
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            DateDataFlowCollector(fragment).collectDateData()
        }
    }

    /**
     * Collects date data flow for updating UI state.
     */
    class DateDataFlowCollector(private val fragment: ScheduleListFragment) {

        suspend fun collectDateData() {
            val viewModel = fragment.viewModel

            // Dates are re-filtered whenever the dates or the active filters emit, but only after
            // both have emitted once. flowOn moves this filtering to IO, while the UI updates stay
            // in the caller's context.
            combine(
                viewModel.scheduleDates(),
                viewModel.filters.activeFilters(),
            ) { dates, activeFilters ->
                viewModel.filterDates(dates, activeFilters)
            }.flowOn(Dispatchers.IO)
                .catch { DateDataErrorHandler.handle(it) }
                .collectLatest(DateDataUpdater(fragment)::emit)
        }

        object DateDataErrorHandler {
            fun handle(error: Throwable) {
                resolver().logger.error("Error collecting schedule date data", throwable = error)
            }
        }

        /**
         * Updates date data information in the UI based on the collected data.
         */
        class DateDataUpdater(private val fragment: ScheduleListFragment) : FlowCollector<List<ZonedDateTime>> {

            /**
             * Switches between the content and empty state and, when dates are available,
             * shows them in the date bar and stores the date to select.
             */
            override suspend fun emit(value: List<ZonedDateTime>) {
                // An empty list only switches to the empty state and leaves the stored selection
                // untouched.
                fragment.setEmptyState(showContent = value.isNotEmpty())

                if (value.isNotEmpty()) {
                    val now = fragment.viewModel.selectedDate.value
                    val selectedDate = pickDate(now, value)
                    fragment.binding.dateBar.setDates(value, selectedDate)
                    fragment.viewModel.selectedDate.value = selectedDate
                }
            }

            /**
             * Keeps the current selection if it is in the list, else takes the nearest listed day.
             * Without a selection it takes today's date, then the next upcoming one, then the last one.
             */
            @Suppress("UNCHECKED_CAST")
            private fun pickDate(selected: ZonedDateTime?, dateList: List<ZonedDateTime>): ZonedDateTime {
                // ZonedDateTime is Comparable through ChronoZonedDateTime, so sorted() yields that
                // wider type and needs the cast. The order is by instant.
                val sortedDates = dateList.sorted() as List<ZonedDateTime>
                if (selected != null) {
                    // equals also compares zone and offset, so the same instant in another zone is
                    // not a match.
                    val closest = if (sortedDates.contains(selected)) {
                        selected
                    } else {
                        // If no date is after the selection, this is the list size, so the last
                        // date is the only neighbour below.
                        val nextIndex = sortedDates.indexOfFirst { it.isAfter(selected) }
                            .let { if (it < 0) sortedDates.size else it }
                        val previous = sortedDates.getOrNull(nextIndex - 1)
                        val next = sortedDates.getOrNull(nextIndex)
                        when {
                            previous == null -> next
                            next == null -> previous
                            else -> {
                                // Distance is counted in whole local days, and a tie keeps the
                                // earlier date. For example, with the selection on day 10, days 8
                                // and 12 give previous, while days 7 and 12 give next (3 > 2).
                                val selectedDay = selected.toLocalDate().toEpochDay()
                                if (selectedDay - previous.toLocalDate().toEpochDay()
                                    > next.toLocalDate().toEpochDay() - selectedDay
                                ) next else previous
                            }
                        }
                    }
                    if (closest != null) {
                        return closest
                    }
                }
                // Today's match and the last date come from the unsorted list order, and only the
                // upcoming date uses sorted order. currentDate is reached only for an empty list,
                // which emit never passes.
                val currentDate = ZonedDateTime.now()
                return dateList.firstOrNull { currentDate.isSameDay(it) }
                    ?: sortedDates.firstOrNull { it.isAfter(currentDate) }
                    ?: dateList.lastOrNull()
                    ?: currentDate
            }
        }
    }
}
