/*
 * Feeds the schedule screen by combining the view model's filter flow, repository items and
 * schedule flow through ScheduleCombineTransform, then passing the result to ScheduleViewDataFlow
 * along with the layout widgets. That work runs on Dispatchers.Default. Each emitted list goes to
 * the list adapter. When the layout has timeline data, the dated rows are also turned into
 * EventData for the timeline view. The filtering bar's filters are cleared while the my-schedule
 * view is active. An upstream error is logged and ends collection until the next start.
 */
package app.schedule.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.timeline.EventData
import di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import logging.Logger
import schedule2.ScheduleCombineTransform
import schedule2.ScheduleListItem
import schedule2.ScheduleListItem.ScheduleRowItem
import schedule2.ScheduleViewDataFlow

/**
 * Collect schedule view data and populate the schedule list UI.
 */
internal suspend fun ScheduleListFragment.collectScheduleViewData() {
    // Collection runs only while the fragment is at least STARTED, and the whole pipeline is
    // rebuilt on each restart.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        ScheduleViewDataFlow(
            upstream = combine(
                viewModel.filterFlow(),
                viewModel.repository.itemsFlow(),
                viewModel.scheduleFlow,
                ScheduleCombineTransform(viewModel)
            ),
            viewModel = viewModel,
            items = layoutData.widgets
        )
            .flowOn(Dispatchers.Default)
            .catch { throwable: Throwable ->
                Logger.error(
                    AppContainer.get().loggerTag(),
                    "Error collecting schedule data",
                    throwable
                )
            }
            .collectLatest { newRecyclerItems: List<ScheduleListItem> ->
                layoutData.timeline?.let { timelineData ->
                    val filteredItems = newRecyclerItems.filterIsInstance<ScheduleRowItem>().filter { it.times.startDate != null }
                    // Visibility depends only on rows with a start date, so a list holding other
                    // item types or only undated rows counts as empty.
                    setListVisible(!filteredItems.isEmpty())
                    this@collectScheduleViewData.binding.scheduleListTimeline.setItems(
                        filteredItems.map { rowItem: ScheduleRowItem ->
                            val dataStart = rowItem.times.startDate!!
                            // A missing end date falls back to the timeline's default duration,
                            // e.g. start 10:00 with durationMinutes 60 gives 11:00.
                            var dataEnd = rowItem.times.endDate ?: dataStart.plusMinutes(timelineData.durationMinutes.toLong())
                            val minEnd = dataStart.plusMinutes(30)
                            // An end at or before start plus 30 minutes is raised to that minimum,
                            // e.g. start 10:00 with end 10:15 becomes 10:30, so every timeline
                            // block spans at least 30 minutes.
                            if (!dataEnd.isAfter(minEnd)) {
                                dataEnd = minEnd
                            }
                            // endDate keeps the row's raw, possibly null value, while only
                            // computedEndDate carries the defaulted and clamped end.
                            EventData(
                                id = rowItem.id,
                                name = rowItem.name,
                                stageId = rowItem.stageId,
                                stageLabel = rowItem.stageLabel,
                                stageOrder = rowItem.stageOrder,
                                isInMySchedule = rowItem.isInMySchedule,
                                startDate = dataStart,
                                endDate = rowItem.times.endDate
                            ).apply {
                                computedEndDate = dataEnd
                            }
                        }
                    )
                }

                // Submit list to adapter
                this@collectScheduleViewData.listAdapter.submitList(newRecyclerItems)

                // Update filtering bar with filter metadata
                filteringBarData()?.let { filterData ->
                    this@collectScheduleViewData.binding.filteringBar.setFilters(
                        filterData.takeIf { !this@collectScheduleViewData.viewModel.isMySchedule.value }
                    )
                }
            }
    }
}
