package schedule2

import java.time.ZonedDateTime

/** Days in time order; entries without a day last. */
class ScheduleDateComparator : Comparator<ZonedDateTime?> {
    override fun compare(first: ZonedDateTime?, second: ZonedDateTime?): Int = compareValuesBy(first, second, { it == null }, { it })
}

/** Rows by start, then by title. */
class ScheduleRowComparator : Comparator<ScheduleListItem.ScheduleRowItem> {
    override fun compare(first: ScheduleListItem.ScheduleRowItem, second: ScheduleListItem.ScheduleRowItem): Int =
        compareValuesBy(first, second, { it.time.startDate }, { it.title })
}
