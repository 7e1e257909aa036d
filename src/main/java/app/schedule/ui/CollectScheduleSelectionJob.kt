package app.schedule.ui

import screens.Screen
import android.view.View
import di.resolver
import events.ScreenViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

/**
 * Job responsible for collecting the my-schedule selection and updating UI state.
 */
class CollectScheduleSelectionJob(private val fragment: ScheduleListFragment) {

    suspend operator fun invoke() {
        // A new selection cancels an update that is still waiting for the main thread.
        fragment.viewModel.isMyScheduleSelected.collectLatest(ScheduleSelectionCollector(fragment)::emit)
    }

    /**
     * Collects the my-schedule selection flow for updating UI state.
     */
    class ScheduleSelectionCollector(private val fragment: ScheduleListFragment) : FlowCollector<Boolean> {

        /**
         * Updates the filtering bar and the bottom separator on the main thread.
         */
        override suspend fun emit(value: Boolean) {
            // View properties are only touched on the main thread.
            withContext(Dispatchers.Main) {
                ScheduleFilterBarUpdater.update(fragment, value)
            }
        }
    }

    object ScheduleFilterBarUpdater {
        fun update(fragment: ScheduleListFragment, value: Boolean) {
            // This must run before the separator check below, which reads the bar's visibility
            // after this call. My schedule passes no filtering data.
            fragment.binding.scheduleListFilteringBar.setData(if (value) null else fragment.filteringData())
            val separator = fragment.binding.barSeparatorBottom
            val timeline = fragment.scheduleLayoutData().timeline
            // The separator shows with an enabled timeline or a visible filtering bar
            val showSeparator = (timeline != null && timeline.enabled) ||
                fragment.binding.scheduleListFilteringBar.visibility == View.VISIBLE
            separator.visibility = if (showSeparator) View.VISIBLE else View.GONE
            // A screen view is tracked only when switching to my schedule.
            if (value) {
                val container = resolver()
                val layoutData = fragment.scheduleLayoutData()
                container.analytics.track(ScreenViewEvent(Screen(layoutData.analytics.name, "schedule"), emptyMap()))
            }
        }
    }
}
