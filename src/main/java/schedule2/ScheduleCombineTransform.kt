package schedule2

import com.allevan.interfacekit.filtering.FilteringPredicate
import entries.ScheduleEntry

/**
 * The entries the schedule list shows: those of the selected day, only those in my schedule while it is shown, and
 * those the filters let through.
 */
class ScheduleCombineTransform(private val viewModel: ScheduleListViewModel) :
    suspend (FilteringPredicate?, List<ScheduleEntry>, ScheduleListViewModel.Selection) -> List<ScheduleEntry> {
    override suspend fun invoke(
        filter: FilteringPredicate?,
        entries: List<ScheduleEntry>,
        selection: ScheduleListViewModel.Selection,
    ): List<ScheduleEntry> = entries.filter { entry ->
        (selection.date == null || entry.time.day == selection.date) &&
            (!selection.isMySchedule || entry.item.id in selection.mySchedule) &&
            viewModel.matches(entry, filter)
    }
}
